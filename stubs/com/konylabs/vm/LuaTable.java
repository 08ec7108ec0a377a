// Stand-in for the Kony runtime's LuaTable: a JavaScript object as the runtime hands it over.
package com.konylabs.vm;

import java.util.Hashtable;

public class LuaTable {
   public Hashtable map = new Hashtable();
}
