/*
 * Implements the boarding-pass fragment's host bridge with three independent calls and no stored
 * state. The ad unit comes from a string resource and the GPS check is passed straight through.
 * Feedback arguments are packed into an InAppFeedbackWidget that is handed to the main activity.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2
import org.json.JSONObject

/**
 * Host bridge for [BoardingPassFragmentV2]: ad unit, GPS availability and in-app feedback.
 */
class BoardingPassBridge : BoardingPassFragmentV2.Bridge {

    override fun getAdUnitId(fragment: Fragment): String =
        fragment.getString(R.string.adUnitIdBoarding)

    override fun isGPSAvailable(): Boolean =
        GlobalApplicationHelper.isGPSAvailable()

    override fun openFeedback(
        fragment: Fragment,
        spacesKey: String,
        spacesToken: String,
        gsheetName: String,
        screenName: String,
        productName: String,
        additionalInfo: JSONObject?
    ) {
        // The constructor's argument order differs from the method's: spacesKey and spacesToken go
        // after productName. A null additionalInfo is passed as an empty string.
        val widget = InAppFeedbackWidget(
            gsheetName,
            screenName,
            productName,
            spacesKey,
            spacesToken,
            additionalInfo?.toString() ?: ""
        )
        // When mainActivity() yields null, no survey is opened and nothing is reported.
        fragment.mainActivity()?.openInAppFeedbackSurvey(widget)
    }
}
