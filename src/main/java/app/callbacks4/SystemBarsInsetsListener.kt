/*
 * Applies window insets to a view in one of two ways chosen by caseIndex. Index 0 pads the view
 * below the status bar and gives it a fixed bottom padding, while any other index sets left,
 * bottom and right margins from the system bars.
 */
package app.callbacks4

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window insets listener whose behaviour is selected by [caseIndex].
 */
class SystemBarsInsetsListener(private val caseIndex: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (caseIndex) {
            0 -> {
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                val density = view.resources.displayMetrics.density
                // 36 dp in pixels, truncated by toInt: density 2.0 gives 72, density 2.625 gives
                // 94 from 94.5.
                val bottomPaddingPx = (36 * density).toInt()
                view.setPadding(
                    view.paddingLeft,
                    statusBarInsets.top,
                    view.paddingRight,
                    bottomPaddingPx
                )
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val mainInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The view's layout params must be FrameLayout.LayoutParams or the cast throws;
                // the top margin is left unchanged, and reassigning layoutParams makes the new
                // margins take effect.
                val lp = view.layoutParams as FrameLayout.LayoutParams
                lp.leftMargin = mainInsets.left
                lp.bottomMargin = mainInsets.bottom
                lp.rightMargin = mainInsets.right
                view.layoutParams = lp
                return WindowInsetsCompat.CONSUMED
            }
        }
    }
}
