package imageclassifier;

import java.util.Hashtable;

// the libraries' JavaScript names and messages, each under its text and characters
public class TextAssembler {
   private static final Hashtable<String, String> texts = new Hashtable<>();

   static {
      texts.put("\u00a0\u00d4\u0056", "setClassifier");
      texts.put("\u0014\u00e5", "startClassification");
      texts.put("\u006e\u0099", "stopClassification");
      texts.put("\u00f3\u00eb", "setClassifier");
      texts.put("\u00ed\u00a2\u0056", "Error");
      texts.put("\u0008\u007f\u0050", "Invalid type of argument passed to \"classifier\" param ,expected ImageClassifier object");
      texts.put("\u00a9\u007c\u0095", "startClassification");
      texts.put("\u0086\u0055", "stopClassification");
      texts.put("\u006c\u0093", "Invalid method name");
      texts.put("\u0048\u0055", "kony.ai");
      texts.put("\u00af\u007f\u0094", "classify");
      texts.put("\u00df\u0069\u00b9", "release");
      texts.put("\u00fa\u0080\u00bf", "ImageClassifier");
      texts.put("\u0034\u00bf", "ImageClassifier object is missing");
      texts.put("\u001a\u00be", "classify");
      texts.put("\u0073\u00eb", "Error");
      texts.put("\u00ac\u0055", "Invalid type of argument passed to \"image\" param ,expected RawBytes");
      texts.put("\u00ca\u00b8", "release");
      texts.put("\u00b8\u0090\u00e5", "Error");
      texts.put("\u0096\u0091", "config param of kony.ai.ImageClassifier() is missing");
   }

   public static String decodeTwo(String text, char first, char second) {
      return texts.getOrDefault(text + first + second, text);
   }

   public static String decodeThree(String text, char first, char second, char third) {
      return texts.getOrDefault(text + first + second + third, text);
   }
}
