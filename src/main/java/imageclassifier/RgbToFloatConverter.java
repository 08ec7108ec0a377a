/*
 * Turns packed pixels into three float channels for the inherited interpreter and reads per-label
 * scores from a one-row array that runInference fills.
 */
package imageclassifier;

import java.util.Hashtable;

public class RgbToFloatConverter extends ImageClassifier{
  private static final float MEAN = 127.5f;
  private static final float DEV = 127.5f;
  private float[][] labelProbabilities = null;

  public RgbToFloatConverter(Hashtable<String, Object> config, long handle) {
    super(config, handle);
    // One row per image; sized after super so getLabelCount is available.
    labelProbabilities = new float[1][getLabelCount()];
  }

  @Override
  public int getNumBytesPerChannel() {
    // Each channel is one four-byte float.
    return 4;
  }

  // Writes the RGB channels of the pixel scaled to the range [-1, 1].
  @Override
  public void writePixel(int pixel) {
    // Alpha bits are dropped; 255 maps to (255-127.5)/127.5 = 1.0 and 0 to -1.0.
    inputBuffer.putFloat((((pixel >> 16) & 0xFF) - MEAN) / DEV);
    inputBuffer.putFloat((((pixel >> 8) & 0xFF) - MEAN) / DEV);
    inputBuffer.putFloat((((pixel) & 0xFF) - MEAN) / DEV);
  }

  @Override
  public float getNormalizedProbability(int i) {
    // Returns whatever the last runInference wrote, or 0 before any run.
    return labelProbabilities[0][i];
  }

  @Override
  public void runInference() {
    interpreter.run(inputBuffer, labelProbabilities);
  }

}
