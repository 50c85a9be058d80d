/*
 * Default face-match loading overlay: at construction it sets a title, a loading message and an
 * animation, and it serves as the LoadingView callback target. Of the four callbacks, only
 * hideLoading does anything, stopping the animation; the other three leave the overlay unchanged.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.ICustomBiometricFaceMatch

@Keep
internal class DefaultLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayLoadingView(context, attrs, defStyleAttr), ICustomBiometricFaceMatch.LoadingView {

    init {
        setData(
            title = context.getString(R.string.biometric_face_match_title_sdk_enrolment),
            message = context.getString(R.string.common_loading_message_sdk_enrolment),
            animation = FeedbackAnimation(
                R.raw.loading_facematch_sdk_enrolment,
                true
            )
        )
    }

    override fun onPreparingFeature() {
        // No UI to show.
    }

    override fun onPreFeatureLoading() {
        // No UI to show.
    }

    /**
     * This is the only callback with an effect; it stops the animation that was set in init.
     */
    override fun hideLoading() {
        stopAnimation()
    }

    override fun onPostFeatureLoading() {
        // No UI to show.
    }
}
