/*
 * Forwards the feedback confirmation screen's request to open chat to AppUtils.openAVAChat.
 */
package com.lannotix.util

import android.app.Activity

import com.lannotix.inappfeedback.ui.InAppFeedbackConfirmationFragment

class ChannelsTabInAppFeedbackBridge:InAppFeedbackConfirmationFragment.InAppFeedbackBridge {
    override fun openAvaChatActivity(activity: Activity, cipheredText: String) {
        // The last two arguments are both empty strings, so no source is passed, unlike the
        // bridges that forward one.
        AppUtils.openAVAChat(activity, cipheredText, "","")
    }

}
