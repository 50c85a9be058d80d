/*
 * Runs one step of an intro hero reveal on a SecondIntroGuestFragment's views. Step 0 slides and
 * fades in the top corners, and any other stepCount starts circular reveals on the toolbar
 * background and ripple view.
 */
package intro.animation

import com.lannotix.core.utils.circleReveal
import com.lannotix.core.utils.getAlphaAnimator
import com.lannotix.core.utils.show
import com.lannotix.faces.ui.introGuest.SecondIntroGuestFragment
import com.lannotix.faces.ui.introGuest.`SecondIntroGuestFragment$runHeroRevealAnimation$1$2$1`

class HeroRevealRunnable(
    val fragment: SecondIntroGuestFragment,
    val stepCount: Int
) : Runnable {
    override fun run() {
        when (stepCount) {
            0 -> {
                fragment.binding?.topCorners?.apply {
                    show()
                    alpha = 0f
                    // Start one view height lower, then slide up while fading in
                    y += fragment.binding?.topCorners?.height!!.toFloat()

                    // Moving by minus the same height brings the view back to its starting y,
                    // while alpha rises from 0 to 1.
                    animate()
                        .alphaBy(1f)
                        .translationYBy(-fragment.binding?.topCorners?.height!!.toFloat())
                }
            }
            else -> {
                fragment.binding?.toolbarBackground?.circleReveal(
                    duration = 600L,
                    startDelay = 200
                )
                // The ripple reveal gets 550 (600 − 50) and 200 positionally, plus a listener
                // built from the fragment and an alpha animator stepping from 0.9 down to 0.1.
                fragment.binding?.rippleView?.circleReveal(
                    `SecondIntroGuestFragment$runHeroRevealAnimation$1$2$1`(fragment),
                    600L - 50,
                    200,
                    fragment.binding?.rippleView?.getAlphaAnimator(0.9f, 0.8f, 0.4f, 0.3f, 0.2f, 0.1f)
                )
            }
        }
    }
}
