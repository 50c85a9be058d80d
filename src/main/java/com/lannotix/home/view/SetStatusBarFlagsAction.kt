/*
 * Switches the host window between edge-to-edge drawing under a transparent status bar and the
 * default system UI layout. This uses the legacy systemUiVisibility flags together with window
 * flags.
 */
package com.lannotix.home.view

import android.graphics.Color
import android.view.View
import android.view.WindowManager

internal class SetStatusBarFlagsAction (
    private val enabled: Boolean,
    private val fragment: HomeFragmentV2
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            // Assigning replaces any earlier visibility flags, letting content lay out behind the
            // status bar while keeping stable insets.
            fragment.requireActivity().window.decorView.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            // The window must draw system bar backgrounds for the transparent statusBarColor set
            // next to take effect.
            fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            fragment.requireActivity().window.statusBarColor = Color.TRANSPARENT
            // Masks out only the hide-navigation bit and keeps the layout flags just set, so the
            // navigation bar stays visible.
            fragment.requireActivity().window.decorView.systemUiVisibility =
                                fragment.requireActivity().window.decorView.systemUiVisibility and
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        } else {
            // Resetting to SYSTEM_UI_FLAG_VISIBLE clears every visibility flag, which undoes the
            // layout flags set by the enabled branch.
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            fragment.requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
