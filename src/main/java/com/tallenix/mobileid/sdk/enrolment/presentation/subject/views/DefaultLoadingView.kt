/*
 * Default loading overlay that implements the subject loading callbacks. Init starts a looping
 * animation, and each operation callback swaps in its own title and message. The pre-feature
 * callback clears the text, while post-feature and hide control the animation.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.views

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.subject.customViews.ICustomSubject

@Keep
internal class DefaultLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayLoadingView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
), ICustomSubject.LoadingView {
    
    /**
     * Sets the looping animation once at construction, before any callback sets text.
     */
    init {
        setData(
            animation = FeedbackAnimation(
                animationView = R.raw.loading_subject_sdk_enrolment,
                loop = true
            )
        )
    }

    /**
     * Get, update, delete and both boarding-pass callbacks pair their own title with one shared
     * loading message.
     */
    override fun onGettingSubject() {
        updateTitle(context.getString(R.string.subject_getting_subject_sdk_enrolment))
        updateMessage(context.getString(R.string.feature_permission_loading_message_sdk_enrolment))
    }

    override fun onUpdatingSubject() {
        updateTitle(context.getString(R.string.subject_updating_subject_sdk_enrolment))
        updateMessage(context.getString(R.string.feature_permission_loading_message_sdk_enrolment))
    }

    /**
     * The only callback that uses the common loading message instead of the shared one, with a
     * general subject loading title.
     */
    override fun onAddingSubject() {
        updateTitle(context.getString(R.string.subject_loading_title_sdk_enrolment))
        updateMessage(context.getString(R.string.common_loading_message_sdk_enrolment))
    }

    override fun onDeletingSubject() {
        updateTitle(context.getString(R.string.subject_deleting_subject_sdk_enrolment))
        updateMessage(context.getString(R.string.feature_permission_loading_message_sdk_enrolment))
    }

    override fun onAddingBoardingPass() {
        updateTitle(context.getString(R.string.subject_adding_boarding_pass_sdk_enrolment))
        updateMessage(context.getString(R.string.feature_permission_loading_message_sdk_enrolment))
    }

    override fun onDeletingBoardingPass() {
        updateTitle(context.getString(R.string.subject_deleting_boarding_pass_sdk_enrolment))
        updateMessage(context.getString(R.string.feature_permission_loading_message_sdk_enrolment))
    }

    /**
     * Passing null clears any title and message set by an earlier callback, leaving only the
     * animation.
     */
    override fun onPreFeatureLoading() {
        updateTitle(null)
        updateMessage(null)
    }

    /**
     * Reapplies the same looping animation data that init set.
     */
    override fun onPostFeatureLoading() {
        setData(
            animation = FeedbackAnimation(
                animationView = R.raw.loading_subject_sdk_enrolment,
                loop = true
            )
        )
    }

    /**
     * Only stops the animation. The title, message and the view itself are left as they are.
     */
    override fun hideLoading() {
        stopAnimation()
    }
}
