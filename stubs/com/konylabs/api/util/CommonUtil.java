// Stand-in for the Kony runtime's CommonUtil: converts a JavaScript value to a Java type.
package com.konylabs.api.util;

public class CommonUtil {
   // type 1: a number, as a Double
   public static Object ѡ0461ѡѡ0461ѡѡѡ(Object value, int type) {
      if(type == 1 && value instanceof Number) {
         return ((Number)value).doubleValue();
      }

      return null;
   }
}
