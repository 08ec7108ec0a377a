package imageclassifier;

import java.util.Hashtable;

public class RgbImageClassifier extends ImageClassifier {
   private byte[][] labelProbabilities = null;

   public RgbImageClassifier(Hashtable map, long handle) {
      super(map, handle);
      this.labelProbabilities = new byte[1][this.getLabelCount()];
   }

   @Override
   public int getNumBytesPerChannel() {
      return 1;
   }

   // writes the red, green and blue bytes of the packed pixel
   @Override
   public void writePixel(int pixel) {
      inputBuffer.put((byte)(pixel >> 16 & 255));
      inputBuffer.put((byte)(pixel >> 8 & 255));
      inputBuffer.put((byte)(pixel & 255));
   }

   // scales the unsigned byte output to the range 0..1
   @Override
   public float getNormalizedProbability(int index) {
      return (this.labelProbabilities[0][index] & 255) / 255.0F;
   }

   @Override
   public void runInference() {
      interpreter.run(inputBuffer, this.labelProbabilities);
   }
}
