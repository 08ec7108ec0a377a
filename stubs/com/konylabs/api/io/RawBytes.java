// Stand-in for the Kony runtime's RawBytes: the bytes of an image file or a camera capture.
package com.konylabs.api.io;

public class RawBytes {
   private final byte[] bytes;

   public RawBytes(byte[] bytes) {
      this.bytes = bytes;
   }

   public byte[] getBytes() {
      return this.bytes;
   }
}
