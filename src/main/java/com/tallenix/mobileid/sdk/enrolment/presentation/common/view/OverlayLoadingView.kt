/*
 * Feedback overlay with a title, a message, two buttons and a Lottie view. setData fills in the
 * text, hides both buttons, and then either sets a raw animation or puts a static drawable in that
 * same view. show attaches the overlay through the activity's overlay handling, and stopAnimation
 * cancels any animation still running. updateTitle and updateMessage can be called again later to
 * change the text while the overlay is shown.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.manageWindowOverlay

open class OverlayLoadingView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.overlay_feedback_sdk_enrolment, this)
    }

    fun setData(
        title: String? = null,
        message: String? = null,
        primaryButton: FeedbackButton? = null,
        secondaryButton: FeedbackButton? = null,
        animation: FeedbackAnimation,
        image: Int = 0
    ) {
        updateTitle(title)
        updateMessage(message)

        findViewById<MaterialButton>(R.id.btn_primary_feedback).visibility=View.GONE
        findViewById<MaterialButton>(R.id.btn_secondary_feedback).visibility=View.GONE


        // An image of 0 selects the animation. Any other value is used as a drawable id, shown in
        // place of the animation, and the animation argument is then ignored.
        if (image == 0) {
            findViewById<LottieAnimationView>(R.id.animation_view_feedback).apply {
                setAnimation(animation.animationView)
                // A loop flag gives endless repeats. Otherwise the repeat count of 0 plays the
                // animation once.
                repeatCount = if (animation.loop) LottieDrawable.INFINITE else 0
            }
        } else {
            val animationView = findViewById<LottieAnimationView>(R.id.animation_view_feedback)
            animationView.setImageDrawable(
                AppCompatResources.getDrawable(
                    animationView.context,
                    image
                )
            )
        }
    }

    fun show(activity: Activity) {
        activity.manageWindowOverlay(this, true)
    }

    fun stopAnimation() {
        // The view is cancelled only while it is animating, so a finished animation or a static
        // image is left alone.
        if (findViewById<LottieAnimationView>(R.id.animation_view_feedback).isAnimating) {
            findViewById<LottieAnimationView>(R.id.animation_view_feedback).cancelAnimation()
        }
    }

    fun updateMessage(message: String?) {
        // A null message sets INVISIBLE, not GONE, so the layout keeps its space.
        if (message != null) {
            findViewById<TextView>(R.id.txt_feedback_message).text = message
            findViewById<TextView>(R.id.txt_feedback_message).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.txt_feedback_message).visibility = View.INVISIBLE
        }
    }

    fun updateTitle(title: String?) {
        // A null title follows the same INVISIBLE rule as the message.
        if (title != null) {
            findViewById<TextView>(R.id.txt_feedback_title).text = title
            findViewById<TextView>(R.id.txt_feedback_title).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.txt_feedback_title).visibility = View.INVISIBLE
        }
    }
}
