/*
 * Reacts to the start and end of the animator set that grows the nudge from minimised to
 * fullscreen. At start it tells the builder which size is being left. At end it makes the primary
 * container and the media container's parent fill the height, and swaps the fullscreen button for
 * the minimise button. It then detaches itself, reports the fullscreen size and recentres the
 * media view. One instance is made per fullscreen click in attachDisplaySizeControllers and added
 * to the set that getResizeValueAnimator returns.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Animation listener for the minimised to fullscreen resize animation.
 */
internal class FullscreenTransitionListener(
    private val builder: ResizeableNudgeBuilder,
    private val container: RelativeLayout,
    private val mediaContainer: FrameLayout,
    private val internalFullScreenButton: ImageView,
    private val internalMinimiseButton: ImageView,
    private val animatorSet: AnimatorSet,
    private val mediaViewContainer: View,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        builder.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
    }

    override fun onAnimationEnd(animation: Animator) {
        val layoutParams = container.layoutParams as FrameLayout.LayoutParams
        // The top flag is OR-ed into the existing gravity, so the horizontal part of the position
        // is kept while the grown container is anchored at the top.
        layoutParams.gravity = Gravity.TOP or layoutParams.gravity
        layoutParams.height = LayoutParams.MATCH_PARENT
        container.layoutParams = layoutParams
        // Let the media container's parent fill the available height.
        (mediaContainer.parent as View).let { linearLayout ->
            with(linearLayout.layoutParams) {
                height = LayoutParams.MATCH_PARENT
                linearLayout.layoutParams = this
            }
        }
        internalFullScreenButton.visibility = View.GONE
        internalMinimiseButton.visibility = View.VISIBLE
        animatorSet.removeListener(this)
        builder.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)
        mediaViewContainer.layoutParams = (mediaViewContainer.layoutParams as FrameLayout.LayoutParams)
            .apply { this.gravity = Gravity.CENTER }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
