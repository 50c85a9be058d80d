/*
 * Runs one of two entry animations on the intro fragment's views, chosen by the mode fixed at
 * construction. Mode 0 slides the top corners view up by its own height while fading it in. Any
 * other mode circle-reveals the toolbar background and the ripple view, and passes the ripple
 * reveal a callback that asks the view model to update the faces info.
 */
package app.faces.callbacks

import com.lannotix.core.utils.circleReveal
import com.lannotix.core.utils.getAlphaAnimator
import com.lannotix.core.utils.show
import com.lannotix.faces.ui.intro.SecondIntroFragment

class HeroRevealRunnable(
    val fragment: SecondIntroFragment,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding?.topCorners?.let {view->
                    view.show()
                    // Alpha is reset to 0 so that alphaBy(1f) always ends at fully opaque.
                    view.alpha = 0f
                    val startY = view.y
                    // Start one view height lower, then slide up while fading in
                    view.y = fragment.binding?.topCorners?.height?.toFloat()!! + startY
                    // translationYBy of minus the height cancels the offset set above. For
                    // example, with a height of 120 and startY of 40, the view is placed at 160
                    // and animates back to 40.
                    view.animate().alphaBy(1f).translationYBy(
                        -(fragment.binding?.topCorners?.height?.toFloat()!!)
                    )
                }
            }
            else -> {
                fragment.binding?.toolbarBackground?.circleReveal(duration = 600, startDelay = 200)
                fragment.binding?.rippleView?.circleReveal(
                    {
                        fragment.viewModel.updateShowFacesInfo()
                    },
                    600L - 50,
                    200,
                    fragment.binding?.rippleView?.getAlphaAnimator(
                        0.9f,
                        0.8f,
                        0.4f,
                        0.3f,
                        0.2f,
                        0.1f
                    )
                )
            }
        }
    }
}
