// Stand-in for the Kony runtime's KonyApplication: only its logger, which prints to standard error.
package com.konylabs.android;

public class KonyApplication {
   public static Logger getKonyLoggerInstance() {
      return new Logger();
   }

   public static class Logger {
      public void ь044C044C044C044Cь044Cь(int level, String tag, String message) {
         System.err.println(level + " " + tag + ": " + message);
      }
   }
}
