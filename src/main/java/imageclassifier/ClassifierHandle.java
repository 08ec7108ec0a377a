package imageclassifier;

import com.konylabs.api.io.RawBytes;

// links a camera of the Kony host to the classifier that its frames go to
public class ClassifierHandle {
   private ImageClassifier classifier;
   private boolean classifying;

   public void setClassifier(ImageClassifier classifier) {
      this.classifier = classifier;
   }

   public void startClassification() {
      this.classifying = true;
   }

   public void stopClassification() {
      this.classifying = false;
   }

   /**
    * Frames are dropped without any callback if they arrive before start, after stop, or before a
    * classifier is set.
    */
   public void onFrame(RawBytes frame) {
      if(this.classifying && this.classifier != null) {
         this.classifier.classifyImage(frame);
      }
   }
}
