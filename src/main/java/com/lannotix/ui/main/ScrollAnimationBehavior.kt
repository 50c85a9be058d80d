/*
 * Tracks the bottom app bar's scroll direction in the fragment's scrollState and calls the
 * fragment's slide callbacks once per direction change. Each layout pass resets the state, so the
 * next slide fires its callback again.
 */
package com.lannotix.ui.main

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lannotix.ui.main.MainFragment.State.ON_LAYOUT_CHANGE
import com.lannotix.ui.main.MainFragment.State.SCROLLED_DOWN
import com.lannotix.ui.main.MainFragment.State.SCROLLED_UP
import com.google.android.material.bottomappbar.BottomAppBar

class ScrollAnimationBehavior(val fragment: MainFragment) : BottomAppBar.Behavior() {

    // Called on every layout pass; switches the scroll state to ON_LAYOUT_CHANGE.
    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: BottomAppBar,
        layoutDirection: Int
    ): Boolean {
        // Lays the bar out through the parent first; both branches then run the base behavior's
        // layout in the same way.
        parent.onLayoutChild(child, layoutDirection)
        if (fragment.scrollState == ON_LAYOUT_CHANGE) {
            return super.onLayoutChild(parent, child, layoutDirection)

        } else {
            //Setting default state of Scroll mode.
            fragment.scrollState = ON_LAYOUT_CHANGE
            return super.onLayoutChild(parent, child, layoutDirection)
        }
    }

    override fun slideDown(child: BottomAppBar) {
        super.slideDown(child)
        // The base slide always runs, but repeated slide-downs while already SCROLLED_DOWN skip
        // the callback.
        if (fragment.scrollState == SCROLLED_DOWN)
            return

        fragment.scrollState = SCROLLED_DOWN

        fragment.onSlideDownAnimation()
    }

    override fun slideUp(child: BottomAppBar) {
        super.slideUp(child)
        // Same guard for upward slides: the sequence up, up, layout, up calls onSlideUpAnimation
        // twice.
        if (fragment.scrollState == SCROLLED_UP)
            return

        fragment.scrollState = SCROLLED_UP

        fragment.onSlideUpAnimation()
    }
}
