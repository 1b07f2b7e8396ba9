/*
 * Builds a fresh project, applies BuildScript to it, and prints what the script left in the
 * project's buildscript block: each repository's name and URL, then each classpath dependency as
 * group:name:version.
 */
import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.DependencySet;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;

public class BuildScriptMain {
   // Runs the script as Gradle does, against a project in its own temporary folder.
   public static Project runOnNewProject() {
      Project project = ProjectBuilder.builder().build();
      BuildScript script = new BuildScript();
      // init must come before run, passing the project and its service registry; the cast relies
      // on ProjectBuilder returning a ProjectInternal.
      script.init(project, ((ProjectInternal) project).getServices());
      script.run();
      return project;
   }

   public static void main(String[] args) {
      ScriptHandler buildscript = runOnNewProject().getBuildscript();
      System.out.println("buildscript repositories:");
      for (ArtifactRepository repository : buildscript.getRepositories()) {
         // Assumes every repository has a URL; any other kind would throw ClassCastException here.
         System.out.println("  " + repository.getName() + ": " + ((UrlArtifactRepository) repository).getUrl());
      }

      DependencySet dependencies = buildscript.getConfigurations().getByName(ScriptHandler.CLASSPATH_CONFIGURATION).getDependencies();
      // With no dependencies the header ends in " none" and no lines follow.
      System.out.println("buildscript classpath dependencies:" + (dependencies.isEmpty() ? " none" : ""));
      for (Dependency dependency : dependencies) {
         System.out.println("  " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
      }
   }
}
