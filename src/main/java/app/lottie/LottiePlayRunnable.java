/*
 * Runnable that sets up a Lottie view's frame range and speed and then starts playback. When the
 * reverse flag is true it applies the stored start and end frames, sets the speed sign to match
 * their order, and plays from the range start. When false it falls back to the composition's own
 * start and end frames and resumes. If the view is not attached to a window, an attach-state
 * listener built from the view and the flag is registered instead of playing.
 */
package app.lottie;

import androidx.core.view.ViewCompat;

import com.airbnb.android.react.lottie.LottieAnimationViewManagerImpl$play$1$1;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

public final class LottiePlayRunnable implements Runnable {

   @Override
   public final void run() {
      boolean reverse = this.reverse;
      boolean flipSpeed = true;
      Integer start;
      Integer end;
      if (reverse) {
         start = this.startFrame;
         end = this.endFrame;
         // Frames given in descending order play backwards
         if (start > end) {
            // The smaller frame always goes first; for example start 90 and end 10 give the range
            // 10 to 90, and a positive speed is reversed so playback runs from 90 back to 10.
            this.animationView.setMinAndMaxFrame(end.intValue(), start.intValue());
            if (this.animationView.getSpeed() > 0.0F) {
               flipSpeed = true;
            } else {
               flipSpeed = false;
            }

            if (flipSpeed) {
               this.animationView.reverseAnimationSpeed();
            }
         } else {
            // Ascending or equal frames need a positive speed, so a negative speed is reversed
            // once here.
            this.animationView.setMinAndMaxFrame(start.intValue(), end.intValue());
            if (this.animationView.getSpeed() < 0.0F) {
               flipSpeed = true;
            } else {
               flipSpeed = false;
            }

            if (flipSpeed) {
               this.animationView.reverseAnimationSpeed();
            }
         }
      } else {
         // Restore the composition's full frame range if it was narrowed
         LottieComposition composition = this.animationView.getComposition();
         if (composition != null) {
            // Composition frames are floats truncated by the int cast, and a missing composition
            // leaves both bounds null so the current range is kept.
            start = (int)composition.getStartFrame();
         } else {
            start = null;
         }

         LottieComposition endComposition = this.animationView.getComposition();
         if (endComposition != null) {
            end = (int)endComposition.getEndFrame();
         } else {
            end = null;
         }

         int minFrame = (int)this.animationView.getMinFrame();
         int maxFrame = (int)this.animationView.getMaxFrame();
         if (start != null && end != null && (minFrame != start.intValue() || maxFrame != end.intValue())) {
            this.animationView.setMinAndMaxFrame(start.intValue(), end.intValue());
         }
      }

      boolean attached = ViewCompat.isAttachedToWindow(this.animationView);
      LottieAnimationView view = this.animationView;
      if (attached) {
         // A true flag plays from the range start, while a false flag resumes from the current
         // progress.
         if (this.reverse) {
            view.playAnimation();
         } else {
            view.resumeAnimation();
         }
      } else {
         view.addOnAttachStateChangeListener(new LottieAnimationViewManagerImpl$play$1$1(view, this.reverse));
      }

   }

   public final boolean reverse;
   public final LottieAnimationView animationView;
   public final int startFrame;
   public final int endFrame;

   public LottiePlayRunnable(boolean reverse, int startFrame, int endFrame, LottieAnimationView animationView) {
      this.reverse = reverse;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
      this.animationView = animationView;
   }
}
