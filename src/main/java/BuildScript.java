/*
 * Runs a Gradle project script whose body makes one dynamic call, "buildscript", passing a
 * BuildScriptRunClosure that in turn configures repositories and dependencies through the nested
 * closure classes. Every dynamic call goes through a Groovy call-site array held in a static soft
 * reference, which the constructor and run fetch lazily and rebuild once collected. The meta class
 * for this exact class is cached in staticClassInfo.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {
   private static final String originalClassName = "_BuildScript_";
   private static final String contentHash = "b891744831d3b9dc0339b7aea4cdc127";
   private static ClassInfo staticClassInfo;
   public static transient boolean __$stMC;
   private static SoftReference callSiteArray;

   public String getOriginalClassName() {
      return originalClassName;
   }

   public String getContentHash() {
      return contentHash;
   }

   public BuildScript() {
      super();
      getCallSiteArray();
   }

   public Object run() {
      try {
         // This object is both owner and thisObject of the closure, and whatever the call returns
         // becomes the script's result.
         return getCallSiteArray()[0].callCurrent(this, new BuildScriptRunClosure(this, this));
      } catch (Throwable failure) {
         // Checked and unchecked failures alike leave run unchecked, so run needs no throws
         // clause.
         throw UncheckedException.throwAsUncheckedException(failure);
      }
   }

   protected MetaClass $getStaticMetaClass() {
      // Subclasses get a freshly initialized meta class, and only BuildScript itself uses the
      // cached ClassInfo.
      if (this.getClass() != BuildScript.class) {
         return ScriptBytecodeAdapter.initMetaClass(this);
      } else {
         ClassInfo info = staticClassInfo;
         if (info == null) {
            info = ClassInfo.getClassInfo(this.getClass());
            staticClassInfo = info;
         }

         return info.getMetaClass();
      }
   }

   private static void fillCallSiteNames(String[] names) {
      // Slot 0 must match the index used in run, and adding a call means growing the array in
      // createCallSiteArray.
      names[0] = "buildscript";
   }

   private static CallSiteArray createCallSiteArray() {
      String[] names = new String[1];
      fillCallSiteNames(names);
      return new CallSiteArray(BuildScript.class, names);
   }

   private static CallSite[] getCallSiteArray() {
      // call sites are cached behind a soft reference and rebuilt once collected
      CallSiteArray array;
      // The assignment inside the condition sets array only when the reference exists, so the null
      // test checks the referent.
      if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
         array = instrumentedCallSiteArray();
         callSiteArray = new SoftReference(array);
      }

      return array.array;
   }

   private static CallSiteArray instrumentedCallSiteArray() {
      CallSiteArray array = createCallSiteArray();
      // Call sites are instrumented before caching, so every array returned here has passed
      // through Instrumented.
      Instrumented.groovyCallSites(array);
      return array;
   }
}
