/*
 * Returns a single fixed int constant from one static method.
 */
package imageclassifier;

public class CharSeed {
   public static int get() {
      return 0x8ddd9700;
   }
}
