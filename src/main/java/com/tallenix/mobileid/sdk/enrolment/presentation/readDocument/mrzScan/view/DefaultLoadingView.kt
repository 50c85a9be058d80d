/*
 * Loading overlay shown while the document reader gets ready, driven through the
 * ICustomDocumentReader.LoadingView callbacks. It starts with a looping reader animation and an
 * initializing message. Download progress and pre-feature messages replace only the message text.
 * When feature loading ends, it switches to a blank title and message with a different looping
 * animation. hideLoading only stops the animation and leaves the view itself in place.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.ICustomDocumentReader

@Keep
class DefaultLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayLoadingView(context, attrs, defStyleAttr), ICustomDocumentReader.LoadingView {

    init {
        setData(
            title = context.getString(R.string.document_reader_loading_overlay_title_sdk_enrolment),
            message = context.getString(R.string.document_reader_initializing_overlay_message_sdk_enrolment),
            animation = FeedbackAnimation(
                animationView = R.raw.loading_document_reader_sdk_enrolment,
                loop = true
            )
        )
    }

    override fun hideLoading() {
        stopAnimation()
    }

    /**
     * The percentage fills the download string's placeholder, so 40 yields that string with 40 in
     * it; the value is neither checked nor clamped.
     */
    override fun onDownloadProgressChanged(progress: Int) {
        super.updateMessage(
            message = context.getString(
                R.string.document_read_reader_download_progress_sdk_enrolment,
                progress
            )
        )
    }

    override fun onPreFeatureLoading(message: String) {
        super.updateMessage(message = message)
    }

    override fun onPostFeatureLoading() {
        // Empty title and message clear the text, while the new looping animation keeps the
        // overlay showing activity.
        setData(
            title = "",
            message = "",
            animation = FeedbackAnimation(
                animationView = R.raw.loading_mobile_sdk_enrolment,
                loop = true
            )
        )
    }
}
