/*
 * Runnable that applies one playback action to a Lottie view, chosen by index: 0 cancels and
 * resets progress to 0, 1 resumes, and any other value pauses.
 */
package app.lottie;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationRunnable implements Runnable {

   @Override
   public final void run() {
      int action = this.index;
      boolean attached;
      LottieAnimationView animationView;
      if (action != 0) {
         if (action != 1) {
            animationView = this.view;
            // Each branch acts only while the view is attached to a window; otherwise the run does
            // nothing and the action is not retried.
            attached = ViewCompat.isAttachedToWindow(animationView);
            if (attached) {
               animationView.pauseAnimation();
            }
         } else {
            animationView = this.view;
            attached = ViewCompat.isAttachedToWindow(animationView);
            if (attached) {
               animationView.resumeAnimation();
            }
         }
      } else {
         animationView = this.view;
         attached = ViewCompat.isAttachedToWindow(animationView);
         if (attached) {
            animationView.cancelAnimation();
            // Progress 0 is the start of the view's current frame range.
            animationView.setProgress(0.0F);
         }
      }

   }

   public final int index;
   public final LottieAnimationView view;

   public LottieAnimationRunnable(LottieAnimationView view, int index) {
      this.index = index;
      this.view = view;
   }
}
