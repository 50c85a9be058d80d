/*
 * Logs in, puts a survey config for the "hotel" sheet in the user's language, then calls
 * showInAppFeedback as a React Native screen would and works the sheet. The widget section gives
 * the title that shows when the sheet opens, and the promoter section gives the text-area title
 * that appears after the happy score. Submitting sends a record to the feedback server, which is
 * checked for its type, screen name and additional info. The metadata map turns up there as "key:
 * value" lines.
 */
package com.lannotix.mobile

import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import com.lannotix.mobile.FeedbackJobTest.Companion.sheetTexts
import com.lannotix.mobile.FeedbackJobTest.Companion.sheets
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.modules.InAppFeedback
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubs.feedback.FeedbackServer

/**
 * Native calls of React Native screens: InAppFeedback's showInAppFeedback (as the app's package builds it, on the
 * screen's activity) opens the survey sheet of the screen's sheet name, and the screen's metadata reaches the feedback
 * service with the submitted score as its additional info.
 */
@RunWith(RobolectricTestRunner::class)
class RnFeedbackJobTest {
    companion object { @JvmStatic @BeforeClass fun server() { StartWalk.server(); FeedbackServer.register() } }

    @Test fun showInAppFeedbackOpensTheSurveyWithTheScreensMetadata() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // The config is put under the lowercased language that the app holds for the user.
        val language = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).languageOrDefault.lowercase()
        FeedbackServer.putConfig("hotel", language, """{"widget":[{"translations":[{"title":"How was your stay?",
            "buttonTitle":"Feedback","submitText":"Submit","closeText":"Close","minScoreText":"Bad","maxScoreText":"Great"}]},
            {"promoter":[{"textAreaTitle":"What did you like?"}]},{"thankyou":[{"title":"Thanks"}]}]}""")
        val context = BridgeReactContext(activity.application)
        // Resuming the host with this activity lets the module open its sheet on it.
        context.onHostResume(activity)
        // The module is taken from the package the app builds, exactly one InAppFeedback among
        // them.
        val feedback = ModulePackages().createNativeModules(context).filterIsInstance<InAppFeedback>().single()
        // A native map's toHashMap gives its nested maps as HashMaps.
        feedback.showInAppFeedback(JavaOnlyMap.of("gsheetName", "hotel", "screenName", "HotelDetails", "product", "hotels",
            "spacesKey", "k", "spacesToken", "t", "metadata", hashMapOf<String, Any>("hotelId" to "H1")))
        assertTrue(StartWalk.until { "How was your stay?" in sheetTexts(activity) })
        val sheet = sheets(activity).filterIsInstance<InAppFeedbackHomeFragment>().single()
        // The happy score leads to the promoter step, whose "What did you like?" title is awaited
        // next.
        sheet.binding!!.happyAnimation.performClick()
        assertTrue(StartWalk.until { "What did you like?" in sheetTexts(activity) })
        sheet.binding!!.feedbackEditText.setText("Quiet room")
        sheet.binding!!.submitButton.performClick()
        // The metadata {"hotelId": "H1"} must start the additional info as "\nhotelId: H1\n", with
        // type and screenName taken from gsheetName "hotel" and screenName "HotelDetails".
        assertTrue(StartWalk.until { FeedbackServer.submissions().any {
            it["type"] == "hotel" && it["screenName"] == "HotelDetails" && it["additionalInfo"].orEmpty().startsWith("\nhotelId: H1\n") } })
    }
}
