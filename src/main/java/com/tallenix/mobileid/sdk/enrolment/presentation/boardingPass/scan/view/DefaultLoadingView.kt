/*
 * Loading overlay for the boarding-pass flow. It starts with a loading title, subtitle and
 * animation, and the feature-loading callbacks move it through later stages, each replacing the
 * title, message and animation together.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.ICustomBoardingPass
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView

@Keep
class DefaultLoadingView: OverlayLoadingView, ICustomBoardingPass.LoadingView {

    /**
     * The two shorter constructors delegate here, so the initial loading content is set however
     * the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setData(title = context.getString(R.string.boarding_pass_loading_title_sdk_enrolment), message = context.getString(R.string.boarding_pass_loading_subtitle_sdk_enrolment), animation = FeedbackAnimation(R.raw.loading_boardingpass_sdk_enrolment, true))
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Only the animation is stopped; the view is not removed here.
     */
    override fun hideLoading() {
        stopAnimation()
    }

    fun onPreFeatureLoading() {}

    override fun onFeatureLoading() {
        setData(title = context.getString(R.string.boarding_pass_scan_success_title_sdk_enrolment), message = "", animation = FeedbackAnimation(R.raw.loading_mobile_sdk_enrolment, true))
    }

    override fun onPostFeatureLoading() {

        // Uses the same animation as onFeatureLoading, with both title and message set to empty
        // strings.
        setData(title = "", message = "", animation = FeedbackAnimation(R.raw.loading_mobile_sdk_enrolment, true))


    }
}
