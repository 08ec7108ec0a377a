/*
 * Supplies one fixed int constant through a single static accessor.
 */
package imageclassifier;

public class CharMask {
   public static int get() {
      return 0x5d60c600;
   }
}
