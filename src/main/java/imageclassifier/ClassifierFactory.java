/*
 * Turns a script-side config table into an ImageClassifier. A null config, a non-table config or
 * an empty table raises LuaError 101. Otherwise the optional modelType entry picks the concrete
 * class, which receives the whole map and the handle.
 */
package imageclassifier;

import com.konylabs.api.util.CommonUtil;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaTable;

import java.util.Hashtable;

public class ClassifierFactory {
   public static ImageClassifier createClassifier(Object config, long handle) {
      ImageClassifier classifier;
      if(config == null) {
         throw new LuaError(101, "Error", "config param of kony.ai.ImageClassifier() can\'t be null ");
      } else if(config instanceof LuaTable && ((LuaTable)config).map.size() > 0) {
         // With no modelType key this stays 0, so a config without that key gets an
         // RgbImageClassifier.
         int modelType = 0;
         Hashtable map = ((LuaTable)config).map;
         Object modelTypeValue = map.get("modelType");
         if(modelTypeValue != null) {
            // The CommonUtil call, with argument 1, must return null or a Double. Null is reported
            // as a wrong value type, and the Double is cast below.
            Object modelTypeNumber = CommonUtil.ѡ0461ѡѡ0461ѡѡѡ(modelTypeValue, 1);
            if(modelTypeNumber == null) {
               throw new LuaError(101, "Error", "Invalid type of value passed to \"modelType\" key ,expected Constant value");
            }

            // intValue truncates, so 1.0 and 1.7 both become 1 and select RgbToFloatConverter.
            modelType = ((Double)modelTypeNumber).intValue();
         }

         switch(modelType) {
         case 0:
            classifier = new RgbImageClassifier(map, handle);
            break;
         case 1:
            classifier = new RgbToFloatConverter(map, handle);
            break;
         // Any other number, for example 2 or -1, is rejected with code 101.
         default:
            throw new LuaError(101, "Error", "Invalid value passed to \"modelType\" key");
         }

         return classifier;
      } else {
         throw new LuaError(101, "Error", "Invalid type of argument passed to \"config\" param ,expected JSON object");
      }
   }
}
