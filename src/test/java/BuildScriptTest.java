/*
 * Checks that running the script gives five buildscript repositories in a fixed order, points the
 * one named "maven" at the snapshots URL, and adds no classpath dependency.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

import org.gradle.api.artifacts.dsl.RepositoryHandler;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.junit.jupiter.api.Test;

public class BuildScriptTest {
   @Test
   public void configuresBuildscriptRepositoriesInOrderAndNoDependency() {
      ScriptHandler buildscript = BuildScriptMain.runOnNewProject().getBuildscript();
      RepositoryHandler repositories = buildscript.getRepositories();

      // Names are collected in the handler's iteration order, so the list comparison also checks
      // order.
      List<String> names = repositories.stream().map(repository -> repository.getName()).collect(Collectors.toList());
      assertEquals(List.of("MavenLocal", "MavenRepo", "Gradle Central Plugin Repository", "maven", "Google"), names);
      // getByName throws if no repository is named "maven", which fails the test before the URL
      // check.
      assertEquals(URI.create("https://oss.sonatype.org/content/repositories/snapshots/"),
         ((MavenArtifactRepository) repositories.getByName("maven")).getUrl());
      assertTrue(buildscript.getConfigurations().getByName(ScriptHandler.CLASSPATH_CONFIGURATION).getDependencies().isEmpty());
   }
}
