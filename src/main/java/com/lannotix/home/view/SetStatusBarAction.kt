/*
 * Sets the status bar look on the host activity's window in one of three modes. The mode depends
 * on the requested white bar and the fragment's network flag, and it covers window background, bar
 * colour and icon contrast.
 */
package com.lannotix.home.view

import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import com.lannotix.mobile.R

internal class SetStatusBarAction (
    private val useWhiteStatusBar: Boolean,
    private val fragment: HomeFragmentV2
) : () -> Unit {
    override fun invoke() {
        // Non-white, online: only the icon contrast is set, to false (light icons). Window
        // background and bar colour are kept as they are.
        if (!useWhiteStatusBar) {
            if (fragment.isNetworkAvailable == true) {
                WindowInsetsControllerCompat(
                    fragment.requireActivity().window,
                    fragment.requireActivity().window.decorView
                ).isAppearanceLightStatusBars =
                    useWhiteStatusBar
            } else {
                // Non-white, offline: uses the tinted background behind a transparent bar with
                // dark icons, because light appearance becomes the negation of false.
                fragment.requireActivity().window.setBackgroundDrawableResource(
                    R.color.color_EDEDF6
                );
                fragment.requireActivity().window.statusBarColor =
                    Color.TRANSPARENT
                WindowInsetsControllerCompat(
                    fragment.requireActivity().window,
                    fragment.requireActivity().window.decorView
                ).isAppearanceLightStatusBars =
                    useWhiteStatusBar.not()

            }
        } else {
            // White mode: a white background shows through the transparent bar, and dark icons
            // keep it readable.
            fragment.requireActivity().window.setBackgroundDrawableResource(
                R.color.white
            );
            fragment.requireActivity().window.statusBarColor = Color.TRANSPARENT
            WindowInsetsControllerCompat(
                fragment.requireActivity().window,
                fragment.requireActivity().window.decorView
            ).isAppearanceLightStatusBars = true
        }
    }
}
