package com.lannotix.mobile

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubs.feedback.FeedbackServer

/** The in-app feedback link opens the survey sheet with the config's question; a score and comment reach the service. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            FeedbackServer.register()
        }
    }

    private val config = """{"widget":[{"translations":[{"title":"How was your trip?","buttonTitle":"Feedback",
        "submitText":"Submit","closeText":"Close","minScoreText":"Bad","maxScoreText":"Great"}]},
        {"promoter":[{"textAreaTitle":"What did you like?"}]},{"thankyou":[{"title":"Thanks for telling us"}]}]}"""

    @Test fun feedbackLinkSubmitsAScoreAndShowsTheThanks() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val language = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).languageOrDefault.lowercase()
        FeedbackServer.putConfig("trip", language, config)
        StartWalk.deepLink(activity, "airasia://feedback/internal?gsheetName=trip&screenName=home&product=flights&spacesKey=k&spacesToken=t")
        assertTrue(StartWalk.until { "How was your trip?" in sheetTexts(activity) })
        val sheet = sheets(activity).filterIsInstance<InAppFeedbackHomeFragment>().single()
        sheet.binding!!.happyAnimation.performClick()
        assertTrue(StartWalk.until { "What did you like?" in sheetTexts(activity) })
        sheet.binding!!.feedbackEditText.setText("Smooth boarding")
        sheet.binding!!.submitButton.performClick()
        assertTrue(StartWalk.until { FeedbackServer.submissions().any { it["score"] == "4" && it["comment"] == "Smooth boarding" && it["type"] == "trip" } })
        assertTrue(StartWalk.until { "Thanks for telling us" in sheetTexts(activity) })
    }

    /** The dialogs shown from the app's nav host (the sheets), which StartWalk.texts doesn't see. */
    private fun sheets(activity: Activity): List<DialogFragment> =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    private fun sheetTexts(activity: Activity): List<String> =
        sheets(activity).flatMap { StartWalk.texts(it.dialog!!.window!!.decorView) }
}
