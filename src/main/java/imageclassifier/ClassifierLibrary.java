/*
 * Script-facing library whose execute dispatches on an interned method name to one of three
 * actions on the ClassifierHandle passed as args[0]. The actions are attaching the ImageClassifier
 * given as args[1], starting classification and stopping it. A name matching none of the three
 * raises LuaError 108, and each handled call returns null. getMethods and getNameSpace report
 * strings built by TextAssembler.
 */
package imageclassifier;

import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;

public class ClassifierLibrary extends JSLibrary {
   private String storedText = TextAssembler.decodeTwo("", (char)(CharMask.get() ^ 0x5d60c6d5), (char)(CharSeed.get() ^ 0x8ddd97ba));
   private static final String storedName = TextAssembler.decodeThree("", (char)(CharSalt.get() ^ 0x4ef71da9), (char)(CharOffset.get() ^ 0x1311a3ef), (char)(CharSeed.get() ^ 0x8ddd97b9));
   private static final String storedTag = TextAssembler.decodeTwo("", (char)(CharMask.get() ^ 0x5d60c679), (char)(CharMask.get() ^ 0x5d60c6e4));
   private static final String storedLabel = TextAssembler.decodeTwo("", (char)(CharSalt.get() ^ 0x4ef71d4b), (char)(CharOffset.get() ^ 0x1311a350));
   /**
    * getMethods returns this same array instance on every call, so a caller that modifies it
    * changes what later calls see.
    */
   private String[] methodNames = new String[]{TextAssembler.decodeThree("", (char)(CharMask.get() ^ 0x5d60c6a0), (char)(CharMask.get() ^ 0x5d60c6d4), (char)(CharOffset.get() ^ 0x1311a356)), TextAssembler.decodeTwo("", (char)(CharOffset.get() ^ 0x1311a314), (char)(CharMask.get() ^ 0x5d60c6e5)), TextAssembler.decodeTwo("", (char)(CharSalt.get() ^ 0x4ef71d6e), (char)(CharSalt.get() ^ 0x4ef71d99))};

   public Object[] execute(String methodName, Object[] args) {
      // method names are interned, so identity comparison is used
      String name = methodName.intern();
      // Attach branch. args[1] is checked before use, but args[0] is cast to ClassifierHandle
      // without a check, so a wrong type there fails with ClassCastException.
      if(name == TextAssembler.decodeTwo("", (char)(CharSeed.get() ^ 0x8ddd97f3), (char)(CharMask.get() ^ 0x5d60c6eb))) {
         if(args.length <= 1 || !(args[1] instanceof ImageClassifier)) {
            throw new LuaError(101, TextAssembler.decodeThree("", (char)(CharOffset.get() ^ 0x1311a3ed), (char)(CharOffset.get() ^ 0x1311a3a2), (char)(CharOffset.get() ^ 0x1311a356)), TextAssembler.decodeThree("", (char)(CharOffset.get() ^ 0x1311a308), (char)(CharMask.get() ^ 0x5d60c67f), (char)(CharOffset.get() ^ 0x1311a350)));
         }

         ((ClassifierHandle)args[0]).setClassifier((ImageClassifier)args[1]);
      } else if(name == TextAssembler.decodeThree("", (char)(CharSalt.get() ^ 0x4ef71da9), (char)(CharMask.get() ^ 0x5d60c67c), (char)(CharSalt.get() ^ 0x4ef71d95))) {
         ((ClassifierHandle)args[0]).startClassification();
      } else {
         // This is reached only after the first two comparisons fail. This LuaError form takes a
         // string followed by the code 108, unlike the code-first form used above.
         if(name != TextAssembler.decodeTwo("", (char)(CharSalt.get() ^ 0x4ef71d86), (char)(CharOffset.get() ^ 0x1311a355))) {
            throw new LuaError(TextAssembler.decodeTwo("", (char)(CharOffset.get() ^ 0x1311a36c), (char)(CharSalt.get() ^ 0x4ef71d93)), 108);
         }

         ((ClassifierHandle)args[0]).stopClassification();
      }

      // Every handled name falls through to this return, so callers receive no result values.
      return null;
   }

   public String[] getMethods() {
      return this.methodNames;
   }

   /**
    * The namespace string is rebuilt on every call instead of being stored in a field.
    */
   public String getNameSpace() {
      return TextAssembler.decodeTwo("", (char)(CharSeed.get() ^ 0x8ddd9748), (char)(CharOffset.get() ^ 0x1311a355));
   }
}
