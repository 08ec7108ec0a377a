/*
 * Supplies one fixed int constant through a single static accessor.
 */
package imageclassifier;

public class CharOffset {
   public static int get() {
      return 0x1311a300;
   }
}
