/*
 * Script-facing library that creates ImageClassifier instances through ClassifierFactory and
 * forwards two operations to an existing one: classifying a RawBytes image and releasing it. The
 * classifier is always taken from args[0]. Without it, execute logs and returns null instead of
 * throwing. getNameSpace returns null, and the method list is built in the constructor.
 */
package imageclassifier;

import com.konylabs.android.KonyApplication;
import com.konylabs.api.io.RawBytes;
import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;

public class ClassifierRawLibrary extends JSLibrary {
   private static final String storedName = TextAssembler.decodeTwo("", (char)(CharMask.get() ^ 0x5d60c67c), (char)(CharSeed.get() ^ 0x8ddd97bf));
   private static final String storedTag = TextAssembler.decodeTwo("", (char)(CharSeed.get() ^ 0x8ddd9725), (char)(CharMask.get() ^ 0x5d60c6e2));
   private static final String storedLabel = TextAssembler.decodeThree("", (char)(CharSalt.get() ^ 0x4ef71d30), (char)(CharOffset.get() ^ 0x1311a31d), (char)(CharSalt.get() ^ 0x4ef71d92));
   /**
    * Filled once in the constructor and returned as is by getMethods.
    */
   private String[] methodNames;

   public ClassifierRawLibrary() {
      this.methodNames = new String[]{TextAssembler.decodeThree("", (char)(CharMask.get() ^ 0x5d60c6af), (char)(CharMask.get() ^ 0x5d60c67f), (char)(CharSalt.get() ^ 0x4ef71d94)), TextAssembler.decodeThree("", (char)(CharSeed.get() ^ 0x8ddd97df), (char)(CharOffset.get() ^ 0x1311a369), (char)(CharSeed.get() ^ 0x8ddd97b9))};
   }

   public String[] getMethods() {
      return this.methodNames;
   }

   public String getNameSpace() {
      return null;
   }

   public Object[] execute(String methodName, Object[] args) {
      ImageClassifier classifier = null;
      // Null or empty args leave classifier null and lead to the logged early return below. A
      // non-ImageClassifier in args[0] fails the cast with ClassCastException.
      if(args != null && args.length != 0) {
         classifier = (ImageClassifier)args[0];
      }

      if(classifier == null) {
         // The odd-named logger call receives 1 and two TextAssembler strings. No argument after
         // args[0] is inspected on this path.
         KonyApplication.getKonyLoggerInstance().ь044C044C044C044Cь044Cь(1, TextAssembler.decodeThree("", (char)(CharOffset.get() ^ 0x1311a3fa), (char)(CharOffset.get() ^ 0x1311a380), (char)(CharSeed.get() ^ 0x8ddd97bf)), TextAssembler.decodeTwo("", (char)(CharSalt.get() ^ 0x4ef71d34), (char)(CharSeed.get() ^ 0x8ddd97bf)));
         return null;
      } else {
         String name = methodName.intern();
         if(name == TextAssembler.decodeTwo("", (char)(CharOffset.get() ^ 0x1311a31a), (char)(CharSeed.get() ^ 0x8ddd97be))) {
            // The image must be a RawBytes in args[1]. A missing, null or other-typed value raises
            // LuaError 100 before classifyImage runs.
            if(args.length <= 1 || args[1] == null || !(args[1] instanceof RawBytes)) {
               throw new LuaError(100, TextAssembler.decodeTwo("", (char)(CharSalt.get() ^ 0x4ef71d73), (char)(CharMask.get() ^ 0x5d60c6eb)), TextAssembler.decodeTwo("", (char)(CharSeed.get() ^ 0x8ddd97ac), (char)(CharOffset.get() ^ 0x1311a355)));
            }

            classifier.classifyImage((RawBytes)args[1]);
         } else if(name == TextAssembler.decodeTwo("", (char)(CharSeed.get() ^ 0x8ddd97ca), (char)(CharSeed.get() ^ 0x8ddd97b8))) {
            classifier.release();
         }

         return null;
      }
   }

   /**
    * Constructs a script object. args[0] is handed to ClassifierFactory with the handle. Null or
    * empty args raise LuaError 100 here, while bad configs raise the factory's 101 errors.
    */
   public Object createInstance(Object[] args, long handle) {
      if(args != null && args.length != 0) {
         return ClassifierFactory.createClassifier(args[0], handle);
      } else {
         throw new LuaError(100, TextAssembler.decodeThree("", (char)(CharMask.get() ^ 0x5d60c6b8), (char)(CharOffset.get() ^ 0x1311a390), (char)(CharMask.get() ^ 0x5d60c6e5)), TextAssembler.decodeTwo("", (char)(CharOffset.get() ^ 0x1311a396), (char)(CharSalt.get() ^ 0x4ef71d91)));
      }
   }
}
