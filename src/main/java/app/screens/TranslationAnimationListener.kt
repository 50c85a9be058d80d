/*
 * Copies each animation frame's value to the translation Y of the fragment's screen; both kinds
 * behave the same, and a value that isn't a Float is skipped for that frame.
 */
package app.screens

import android.animation.ValueAnimator
import com.swmansion.rnscreens.ScreenStackFragment

class TranslationAnimationListener(private val fragment: ScreenStackFragment, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fragment = fragment
        when (kind) {
            0 -> {
                (animation.animatedValue as? Float)?.let { fragment.screen.setTranslationY(it) }
            }
            else -> {
                (animation.animatedValue as? Float)?.let { fragment.screen.setTranslationY(it) }
            }
        }
    }
}
