// Stand-in for the Kony runtime's Function: a JavaScript function handed to native code.
package com.konylabs.vm;

public interface Function {
   Object[] execute(Object[] args);
}
