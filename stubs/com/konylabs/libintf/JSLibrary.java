// Stand-in for the Kony runtime's JSLibrary: the base of a native library that JavaScript calls.
package com.konylabs.libintf;

public abstract class JSLibrary {
   public abstract Object[] execute(String methodName, Object[] args);

   public abstract String[] getMethods();

   public abstract String getNameSpace();
}
