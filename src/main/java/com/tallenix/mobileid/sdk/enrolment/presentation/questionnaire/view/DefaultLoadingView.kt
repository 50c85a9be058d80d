/*
 * Overlay loading indicator for the questionnaire. Construction fixes a looping animation. The
 * LoadingView callbacks then switch the title and message text between two phases: one while the
 * feature is being prepared and one while the server is contacted.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.FeedbackAnimation
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayLoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.customViews.ICustomQuestionnaire.LoadingView

@Keep
internal class DefaultLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OverlayLoadingView(context, attrs, defStyle), LoadingView {

    /**
     * Runs on every constructor path, so the animation is set before either callback changes the
     * text.
     */
    init {
        setData(
            animation = FeedbackAnimation(
                animationView = R.raw.loading_mobile_sdk_enrolment,
                loop = true
            )
        )
    }

    /**
     * Fills both texts from string resources, so they follow the device locale.
     */
    override fun onPreparingFeature() {
        updateMessage(message = context.getString(R.string.feature_permission_loading_message_sdk_enrolment))
        updateTitle(title = context.getString(R.string.questionnaire_title_sdk_enrolment))
    }

    /**
     * Sets both texts to null, replacing whatever onPreparingFeature had shown.
     */
    override fun onServerCommunication() {
        updateMessage(message = null)
        updateTitle(title = null)
    }
}
