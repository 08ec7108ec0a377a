/*
 * Exercises the classifier libraries under Robolectric with the stub interpreter and small
 * single-colour PNGs. Each classifier is built from a config whose callback appends the result map
 * to the shared results list, so tests assert on that list. Tests cover classification for both
 * model types, camera frames routed through a ClassifierHandle, use after release, and the
 * LuaError codes for bad arguments.
 */
package imageclassifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.konylabs.api.io.RawBytes;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaTable;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifierLibraryTest {
   private final ClassifierRawLibrary raw = new ClassifierRawLibrary();
   private final ClassifierLibrary library = new ClassifierLibrary();
   private final List<Map> results = new ArrayList<>();

   /**
    * modelType is kept as the caller's object so tests can pass a non-number or an out-of-range
    * value.
    */
   private LuaTable config(Object modelType) {
      LuaTable config = new LuaTable();
      config.map.put("modelType", modelType);
      config.map.put("modelPath", "src/test/resources/model.tflite");
      config.map.put("labelsPath", "src/test/resources/labels.txt");
      config.map.put("callback", (Function)args -> {
         this.results.add(((LuaTable)args[0]).map);
         return null;
      });
      return config;
   }

   private static RawBytes image(String name) throws Exception {
      return new RawBytes(Files.readAllBytes(Paths.get("src/test/resources/" + name + ".png")));
   }

   private Object create(Object config) {
      return this.raw.createInstance(new Object[]{config}, 1L);
   }

   /**
    * Calls the method at index 0 of getMethods and passes args through unchanged, so callers can
    * omit or mistype them.
    */
   private Object[] classify(Object... args) {
      return this.raw.execute(this.raw.getMethods()[0], args);
   }

   private static void assertCode(int code, ThrowingRunnable call) {
      assertEquals(code, assertThrows(LuaError.class, call).code);
   }

   @Test
   public void classifyGivesTheImageColourTheHighestConfidence() throws Exception {
      for(double modelType : new double[]{0, 1}) {
         Object classifier = this.create(this.config(modelType));
         this.classify(classifier, image("red"));
         // remove(0) takes the only result, leaving the list empty for the next model type.
         assertEquals(Map.of("red", 1.0, "green", 0.0, "blue", 0.0), this.results.remove(0));
      }
   }

   @Test
   public void cameraFramesReachTheCallbackOnlyBetweenStartAndStop() throws Exception {
      Object classifier = this.create(this.config(0));
      ClassifierHandle handle = new ClassifierHandle();
      String[] methods = this.library.getMethods();
      // The final assertion expects a single result, because onFrame drops the first frame, sent
      // before classification starts, and the last, sent after it stops.
      this.library.execute(methods[0], new Object[]{handle, classifier});
      handle.onFrame(image("green"));
      this.library.execute(methods[1], new Object[]{handle});
      handle.onFrame(image("green"));
      this.library.execute(methods[2], new Object[]{handle});
      handle.onFrame(image("green"));
      assertEquals(List.of(Map.of("red", 0.0, "green", 1.0, "blue", 0.0)), this.results);
   }

   @Test
   public void classifyAfterReleaseFails() throws Exception {
      Object classifier = this.create(this.config(1));
      this.raw.execute(this.raw.getMethods()[1], new Object[]{classifier});
      // Method 1 releases the classifier, and the stub interpreter throws IllegalStateException on
      // run once closed.
      assertThrows(IllegalStateException.class, () -> this.classify(classifier, image("blue")));
   }

   @Test
   public void errorsAreThrownWithTheirCodes() {
      Object classifier = this.create(this.config(0));
      // Code 100 is expected when no config is passed, and 101 for a config that is null, not a
      // table, empty, or has a non-number or out-of-range modelType.
      assertCode(100, () -> this.raw.createInstance(new Object[0], 1L));
      assertCode(101, () -> this.create(null));
      assertCode(101, () -> this.create("config"));
      assertCode(101, () -> this.create(new LuaTable()));
      assertCode(101, () -> this.create(this.config("0")));
      assertCode(101, () -> this.create(this.config(2)));
      assertCode(100, () -> this.classify(classifier, "image"));
      assertCode(101, () -> this.library.execute(this.library.getMethods()[0], new Object[]{new ClassifierHandle(), "classifier"}));
      // An unknown method name on the handle library is expected to give code 108.
      assertCode(108, () -> this.library.execute("classifyAll", new Object[]{new ClassifierHandle()}));
      // Calling classify with no arguments is expected to return null rather than throw.
      assertNull(this.classify());
   }
}
