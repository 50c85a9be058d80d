/*
 * Reacts to the start and end of the animator set that shrinks the nudge from fullscreen back to
 * minimised. At start it hands the container's layout params and the payload position to
 * setLayoutGravity, then reports the size being left. At end it swaps the minimise button for the
 * fullscreen button, detaches itself, reports the minimised size and recentres the media view.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Animation listener for minimise animation.
 */
internal class MinimiseTransitionListener(
    private val builder: ResizeableNudgeBuilder,
    private val container: RelativeLayout,
    private val internalMinimiseButton: ImageView,
    private val internalFullScreenButton: ImageView,
    private val animatorSet: AnimatorSet,
    private val mediaViewContainer: View,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val sdkInstance = builder.widgetBuilderMeta.sdkInstance
        (container.layoutParams as FrameLayout.LayoutParams).let { params ->
            setLayoutGravity(sdkInstance, params, builder.widgetBuilderMeta.payload.position)
        }
        builder.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
    }

    override fun onAnimationEnd(animation: Animator) {
        internalFullScreenButton.visibility = View.VISIBLE
        internalMinimiseButton.visibility = View.GONE
        // The listener removes itself once it is done, so it does not fire again if this same set
        // is started later.
        animatorSet.removeListener(this)
        builder.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)
        mediaViewContainer.layoutParams = (mediaViewContainer.layoutParams as FrameLayout.LayoutParams)
            .apply { this.gravity = Gravity.CENTER }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
