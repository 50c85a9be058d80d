/*
 * Copies each animation frame's value to the alpha of the manager's dimming view; both kinds
 * behave the same, and a value that isn't a Float is skipped for that frame.
 */
package app.screens

import android.animation.ValueAnimator
import com.swmansion.rnscreens.bottomsheet.DimmingViewManager

class DimmingAnimationListener(private val manager: DimmingViewManager, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val manager = manager
        when (kind) {
            0 -> {
                (animation.animatedValue as? Float)?.let { manager.dimmingView.setAlpha(it) }
            }
            else -> {
                (animation.animatedValue as? Float)?.let { manager.dimmingView.setAlpha(it) }
            }
        }
    }
}
