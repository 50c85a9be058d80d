/*
 * Listener that, each time a Lottie composition finishes loading, passes the view captured at
 * construction and the loaded composition to LottieAnimationViewManager.b.
 */
package app.lottie;

import com.airbnb.android.react.lottie.LottieAnimationViewManager;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

public final class LottieCompositionListener implements LottieOnCompositionLoadedListener {

   @Override
   public final void onCompositionLoaded(LottieComposition composition) {
      LottieAnimationViewManager.b(this.animationView, composition);
   }

   /**
    * The same view is used for every load event, so one listener serves one view.
    */
   public final LottieAnimationView animationView;

   public LottieCompositionListener(LottieAnimationView animationView) {
      this.animationView = animationView;
   }
}
