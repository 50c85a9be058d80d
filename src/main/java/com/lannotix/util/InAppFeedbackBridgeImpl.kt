/*
 * Shows an in-app feedback widget as a dialog on the MainActivity behind the given activity.
 * Nothing happens for any other activity.
 */
package com.lannotix.util

import android.app.Activity
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.mainActivity
import com.lannotix.rn.modules.InAppFeedback

class InAppFeedbackBridgeImpl : InAppFeedback.Bridge {
    fun showInAppFeedbackDialog(activity: Activity, widget: InAppFeedbackWidget) {
        activity.mainActivity()?.showInAppDialog(widget)
    }
}
