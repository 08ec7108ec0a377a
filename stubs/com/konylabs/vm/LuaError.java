// Stand-in for the Kony runtime's LuaError: the error that native code throws back to JavaScript.
package com.konylabs.vm;

public class LuaError extends RuntimeException {
   public final int code;

   public LuaError(int code, String name, String message) {
      super(name + ": " + message);
      this.code = code;
   }

   public LuaError(String message, int code) {
      super(message);
      this.code = code;
   }
}
