/*
 * Runs the libraries end to end on images named on the command line, printing each result map. It
 * builds a classifier through the raw library and classifies every image once directly. It then
 * feeds the same images as camera frames through a ClassifierHandle between start and stop, sends
 * one more frame after stop, and finally releases the classifier.
 */
package imageclassifier;

import com.konylabs.api.io.RawBytes;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaTable;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Does the Kony host's part: mvn -q test -Dtest=Example -Dimages=a.png,b.jpg [-DmodelType=1]
@RunWith(RobolectricTestRunner.class)
public class Example {
   @Test
   public void run() throws Exception {
      LuaTable config = new LuaTable();
      // modelType must parse as a number; with no property set it defaults to 0.
      config.map.put("modelType", Double.valueOf(System.getProperty("modelType", "0")));
      config.map.put("modelPath", "src/test/resources/model.tflite");
      config.map.put("labelsPath", "src/test/resources/labels.txt");
      config.map.put("callback", (Function)args -> {
         System.out.println(((LuaTable)args[0]).map);
         return null;
      });
      ClassifierRawLibrary raw = new ClassifierRawLibrary();
      Object classifier = raw.createInstance(new Object[]{config}, 1L);
      // The images property is required; without it getProperty returns null and split throws.
      String[] paths = System.getProperty("images").split(",");
      RawBytes[] images = new RawBytes[paths.length];
      for(int i = 0; i < paths.length; i++) {
         System.out.println(paths[i]);
         images[i] = new RawBytes(Files.readAllBytes(Paths.get(paths[i])));
         raw.execute("classify", new Object[]{classifier, images[i]});
      }

      ClassifierLibrary library = new ClassifierLibrary();
      ClassifierHandle handle = new ClassifierHandle();
      library.execute("setClassifier", new Object[]{handle, classifier});
      library.execute("startClassification", new Object[]{handle});
      for(RawBytes image : images) {
         handle.onFrame(image);
      }

      library.execute("stopClassification", new Object[]{handle});
      // This frame arrives after stop, so onFrame drops it and nothing is printed.
      handle.onFrame(images[0]);
      raw.execute("release", new Object[]{classifier});
   }
}
