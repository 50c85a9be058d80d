/*
 * Once an animation ends, hides one bottom bar menu item, shows the other, and starts the given
 * translate animation on the first child of the home nav item view. Start and repeat events do
 * nothing.
 */
package com.lannotix.ui.main

import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.lannotix.mobile.R

class BottomBarHomeCheckInIconHandler1(
    val hideItem: MenuItem?,
    val showItem: MenuItem?,
    val fragment: MainFragment,
    val translateAnimation: TranslateAnimation
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        hideItem?.isVisible = false
        showItem?.isVisible = true
        // If the binding, bar or item view is missing, only the chained animation is skipped; the
        // visibility swap above has already been applied.
        fragment.binding?.homeBottomBar?.findViewById<ViewGroup>(R.id.nav_bottom_home)
            ?.getChildAt(0)
            ?.startAnimation(
                translateAnimation
            )
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
