/*
 * Loading overlay for face capture that implements the LoadingView callbacks by swapping the
 * title, subtitle and animation on OverlayLoadingView. Each phase callback calls setData again
 * with its own strings, so the last callback invoked decides what is shown. hideLoading is the
 * only callback that stops the animation.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.ICustomBiometricFaceCapture
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView

@Keep
internal class DefaultLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayLoadingView(context, attrs, defStyleAttr), ICustomBiometricFaceCapture.LoadingView {

    /**
     * Uses the same texts and animation as onPreFeatureLoading, so the overlay is already filled
     * in before any callback is made.
     */
    init {
        setData(
            context.getString(R.string.biometric_face_capture_initializing_overlay_title_sdk_enrolment),
            context.getString(R.string.biometric_face_capture_initializing_overlay_subtitle_sdk_enrolment),
            animation = FeedbackAnimation(animationView = R.raw.loading_facecapture_sdk_enrolment, loop = true)
        )
    }

    /**
     * Only stops the animation and does not reset the texts, so a later phase callback has to set
     * its data again.
     */
    override fun hideLoading() {
        stopAnimation()
    }

    override fun onPreFeatureLoading() {
        setData(
            context.getString(R.string.biometric_face_capture_initializing_overlay_title_sdk_enrolment),
            context.getString(R.string.biometric_face_capture_initializing_overlay_subtitle_sdk_enrolment),
            animation = FeedbackAnimation(animationView = R.raw.loading_facecapture_sdk_enrolment, loop = true)
        )
    }

    /**
     * Same looping animation as the other face phases; only the title and subtitle change to the
     * processing texts.
     */
    override fun onFaceProcessLoading() {
        setData(
            context.getString(R.string.face_capture_processing_title_sdk_enrolment),
            context.getString(R.string.face_capture_processing_subtitle_sdk_enrolment),
            animation = FeedbackAnimation(animationView = R.raw.loading_facecapture_sdk_enrolment, loop = true)
        )
    }

    /**
     * The subtitle comes from the shared common loading string rather than a face-capture-specific
     * one.
     */
    override fun onLivenessLoading() {
        setData(
            context.getString(R.string.biometric_face_capture_process_photo_overlay_title_sdk_enrolment),
            context.getString(R.string.common_loading_message_sdk_enrolment),
            animation = FeedbackAnimation(animationView = R.raw.loading_facecapture_sdk_enrolment, loop = true)
        )
    }

    /**
     * Passes empty title and subtitle strings, and this is the only phase that uses the mobile
     * loading animation instead of the face capture one.
     */
    override fun onPostFeatureLoading() {
        setData("", "", animation = FeedbackAnimation(animationView = R.raw.loading_mobile_sdk_enrolment, loop = true))
    }
}
