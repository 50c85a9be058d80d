/*
 * Builds the small dot views for the onboarding pager indicator: kind 0 makes the highlighted dot
 * and any other kind makes the unselected one. The observer in this package registers kind 0 as
 * the highlighter delegate and kind 1 as the unselected delegate.
 */
package app.teltezo.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lannotix.core.utils.dp
import com.lannotix.teltezo.R
import com.lannotix.teltezo.ui.TelteZoOnboardingFragment

internal class IndicatorViewFactory(
    private val fragment: TelteZoOnboardingFragment, private val kind: Int
) : Function1<Any?, View> {
    /**
     * The argument must be a parent container of the matching type, or the cast throws
     * ClassCastException. The parent is only cast and is not otherwise used.
     */
    override fun invoke(p1: Any?): View {

        when (kind) {

            0 -> return (p1 as FrameLayout).run {
                val view = View(fragment.context)
                val layoutParams = FrameLayout.LayoutParams(8.dp(), 8.dp())
                view.layoutParams = layoutParams
                view.background = fragment.context?.getDrawable(
                    R.drawable.ud_ic_ellipse_black_indicator
                )
                view
            }

            else -> return (p1 as LinearLayout).run {
                val view = View(fragment.context)
                val layoutParams = LinearLayout.LayoutParams(8.dp(), 8.dp())
                view.layoutParams = layoutParams
                view.background = fragment.context?.getDrawable(
                    R.drawable.ud_ic_ellipse_grey_light_indicator
                )
                // Unselected dots use the light grey drawable at 30% opacity. Highlighted dots
                // keep full opacity.
                view.alpha = 0.3F
                view
            }
        }
    }
}
