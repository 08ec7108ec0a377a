/*
 * Base for image classifiers that score one encoded image against a file of labels and pass the
 * scores to a host callback. The constructor reads the labels, loads the model and sizes a direct
 * input buffer for a 224x224 three-channel image. Subclasses choose the bytes per channel, the
 * pixel encoding, the inference call and how outputs become probabilities. classifyImage decodes
 * and scales the image, refills the buffer pixel by pixel, runs inference and sends one
 * label-to-probability table to the callback.
 */
package imageclassifier;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.konylabs.api.io.RawBytes;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaTable;
import org.tensorflow.lite.Interpreter;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.List;

public abstract class ImageClassifier {
   protected Interpreter interpreter;
   protected ByteBuffer inputBuffer;
   private List<String> labels;
   private Function callback;

   public ImageClassifier(Hashtable map, long handle) {
      try {
         this.labels = Files.readAllLines(Paths.get((String)map.get("labelsPath")));
      } catch (IOException e) {
         throw new LuaError(101, "Error", "Unable to read the file passed to \"labelsPath\" key");
      }

      this.interpreter = new Interpreter(new File((String)map.get("modelPath")));
      this.callback = (Function)map.get("callback");
      // With one byte per channel this is 224*224*3 = 150528 bytes; with four, 602112.
      this.inputBuffer = ByteBuffer.allocateDirect(224 * 224 * 3 * this.getNumBytesPerChannel());
      this.inputBuffer.order(ByteOrder.nativeOrder());
   }

   abstract int getNumBytesPerChannel();

   abstract void writePixel(int pixel);

   abstract float getNormalizedProbability(int index);

   abstract void runInference();

   int getLabelCount() {
      return this.labels.size();
   }

   public void classifyImage(RawBytes image) {
      byte[] bytes = image.getBytes();
      Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), 224, 224, true);
      int[] pixels = new int[224 * 224];
      bitmap.getPixels(pixels, 0, 224, 0, 0, 224, 224);
      // Rewinding lets each call overwrite the buffer from the start; without it a second image
      // would overflow the buffer.
      this.inputBuffer.rewind();
      for(int pixel : pixels) {
         this.writePixel(pixel);
      }

      this.runInference();
      LuaTable results = new LuaTable();
      for(int i = 0; i < this.getLabelCount(); i++) {
         results.map.put(this.labels.get(i), (double)this.getNormalizedProbability(i));
      }

      this.callback.execute(new Object[]{results});
   }

   public void release() {
      this.interpreter.close();
   }
}
