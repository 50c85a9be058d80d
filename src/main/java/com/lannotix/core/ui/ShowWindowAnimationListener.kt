/*
 * Removes the feedback overlay three seconds after its show animation ends, if the animated view
 * is still shown when the animation ends. Removal goes through BaseActivity.removeView, which
 * skips a layout that is no longer shown.
 */
package com.lannotix.core.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

class ShowWindowAnimationListener(
    private val view: View,
    private val activity: BaseActivity,
    private val layout: FrameLayout,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        if (view.isShown) {
            val autoRemoveHandler = Handler(Looper.getMainLooper())
            autoRemoveHandler.postDelayed(
                { activity.removeView(layout) },
                3000L
            )
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
