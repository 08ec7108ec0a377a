/*
 * Returns a single fixed int constant from one static method.
 */
package imageclassifier;

public class CharSalt {
   public static int get() {
      return 0x4ef71d00;
   }
}
