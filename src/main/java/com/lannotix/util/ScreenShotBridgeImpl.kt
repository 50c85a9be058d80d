/*
 * Opens an in-app feedback survey from a screenshot. The survey settings come from the given URL's
 * query parameters, and the screenshot file is attached to the widget.
 */
package com.lannotix.util

import android.content.Context
import android.net.Uri
import com.lannotix.core.bridge.ScreenShotFeedbackBridge
import com.lannotix.faces.ui.main.FacesMainActivity.Companion.facesMainActivity
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.mainActivity
import java.io.File

class ScreenShotBridgeImpl : ScreenShotFeedbackBridge {
    override fun openFeedbackFromScreenShot(context: Context, url: String, imageFile: File?, isRNScreen: Boolean?) {
        val uri = Uri.parse(url)
        // Each missing parameter becomes an empty string, so the widget is still built. For
        // example, a URL carrying only gsheetName leaves the other four fields empty.
        val sheetName = uri?.getQueryParameter("gsheetName") ?: ""
        val screenName = uri?.getQueryParameter("screenName") ?: ""
        val product = uri?.getQueryParameter("product") ?: ""
        val spaceKey = uri?.getQueryParameter("spacesKey") ?: ""
        val accessToken = uri?.getQueryParameter("spacesToken") ?: ""
        val widget = InAppFeedbackWidget(sheetName, screenName, product, spaceKey, accessToken, imageFileSS = imageFile);
        // The faces activity handles the widget only when the left side yields null, as it does
        // with no MainActivity. With neither activity, nothing opens.
        context.mainActivity()?.openInAppFeedbackSurvey(widget) ?: context.facesMainActivity()?.handleAppFeedback(widget)
    }
}
