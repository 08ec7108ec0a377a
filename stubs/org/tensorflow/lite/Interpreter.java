// Stand-in for TensorFlow Lite's Interpreter, whose native runtime loads only on Android devices.
// It runs no model: output i is the mean of colour channel i % 3 of the input pixels.
package org.tensorflow.lite;

import java.io.File;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;

public class Interpreter {
   private boolean closed;

   public Interpreter(File modelFile) {
      if(!modelFile.exists()) {
         throw new IllegalArgumentException("Model file not found: " + modelFile);
      }
   }

   public void run(Object input, Object output) {
      if(this.closed) {
         throw new IllegalStateException("Interpreter has been closed");
      }

      ByteBuffer in = ((ByteBuffer)input).duplicate().order(((ByteBuffer)input).order()).flip();
      boolean floats = output instanceof float[][];
      double[] sums = new double[3];
      int count = 0;
      for(; in.hasRemaining(); count++) {
         sums[count % 3] += floats ? in.getFloat() : in.get() & 255;
      }

      for(int i = 0; i < Array.getLength(((Object[])output)[0]); i++) {
         double mean = sums[i % 3] * 3 / count;
         if(floats) {
            ((float[][])output)[0][i] = (float)((mean + 1) / 2);
         } else {
            ((byte[][])output)[0][i] = (byte)Math.round(mean);
         }
      }
   }

   public void close() {
      this.closed = true;
   }
}
