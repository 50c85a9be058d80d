/*
 * Runs in-app feedback end to end against stubbed feedback and check-in services. A deep link
 * opens the survey sheet built from the stored config, and a tapped score plus a typed comment
 * must arrive as one submission. The thank-you sheet's link then has to start the assistant chat
 * activity with encrypted user data. The check-in stub decrypts that data so the test can compare
 * the user id. The sheets are dialogs, so their texts are read through the nav host's dialog
 * fragments, not the activity's view tree.
 */
package com.lannotix.mobile

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.inappfeedback.ui.InAppFeedbackConfirmationFragment
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.checkin.CheckInServer
import stubs.feedback.FeedbackServer

/**
 * The in-app feedback link opens the survey sheet with the config's question; a score and comment reach the service.
 * The thanks' assistant link has the user's data encrypted and opens the assistant's chat with the ciphertext.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            FeedbackServer.register()
            // Registered for its decrypt, which the last step uses to read the chat's ciphertext.
            CheckInServer.register()
        }

        /** The dialogs shown from the app's nav host (the sheets), which StartWalk.texts doesn't see. */
        fun sheets(activity: Activity): List<DialogFragment> =
            (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

        /**
         * Flattens the texts of every dialog window that is showing, so a wait passes whichever
         * sheet holds the text.
         */
        fun sheetTexts(activity: Activity): List<String> =
            sheets(activity).flatMap { StartWalk.texts(it.dialog!!.window!!.decorView) }
    }

    /**
     * The config's widget list holds the sheet's translations, the promoter step's text-area title
     * and the thank-you texts; the test waits on one text from each.
     */
    private val config = """{"widget":[{"translations":[{"title":"How was your trip?","buttonTitle":"Feedback",
        "submitText":"Submit","closeText":"Close","minScoreText":"Bad","maxScoreText":"Great"}]},
        {"promoter":[{"textAreaTitle":"What did you like?"}]},{"thankyou":[{"title":"Thanks for telling us",
        "description":"Anything else? Ask our assistant","avaTitle":"Ask our assistant"}]}]}"""

    @Test fun feedbackLinkSubmitsAScoreAndTheThanksOpensTheAssistant() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // Lower-cased because the config is stored under this key together with the sheet name
        // "trip".
        val language = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).languageOrDefault.lowercase()
        FeedbackServer.putConfig("trip", language, config)
        // gsheetName=trip selects the config stored above; the submission is later expected with
        // type "trip".
        StartWalk.deepLink(activity, "airasia://feedback/internal?gsheetName=trip&screenName=home&product=flights&spacesKey=k&spacesToken=t")
        assertTrue(StartWalk.until { "How was your trip?" in sheetTexts(activity) })
        val sheet = sheets(activity).filterIsInstance<InAppFeedbackHomeFragment>().single()
        // Choosing a score opens the promoter step, which shows the text area whose title the next
        // line awaits.
        sheet.binding!!.happyAnimation.performClick()
        assertTrue(StartWalk.until { "What did you like?" in sheetTexts(activity) })
        sheet.binding!!.feedbackEditText.setText("Smooth boarding")
        sheet.binding!!.submitButton.performClick()
        // The tapped happy animation is expected to submit as score "4", together with the comment
        // and the sheet name as type.
        assertTrue(StartWalk.until { FeedbackServer.submissions().any { it["score"] == "4" && it["comment"] == "Smooth boarding" && it["type"] == "trip" } })
        assertTrue(StartWalk.until { "Thanks for telling us" in sheetTexts(activity) })
        // The thanks' assistant link: the user's data is encrypted and the assistant's chat opens with the ciphertext.
        val text = sheets(activity).filterIsInstance<InAppFeedbackConfirmationFragment>().single().getBinding()!!.tvDescriptionThankYou
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        // Each poll drains every started activity, so a chat intent seen once is kept in chat; the
        // "?: chat" stops a later empty poll from clearing it.
        var chat: Intent? = null
        assertTrue(StartWalk.until {
            chat = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == AvaAdaEmbedActivity::class.java.name } ?: chat
            chat != null
        })
        // The ciphertext travels in the AVA_CHIPER_TEXT extra, and decrypting it must give JSON
        // whose ssoUserId is the logged-in user's id.
        val payload = CheckInServer.decrypt(chat!!.getStringExtra("AVA_CHIPER_TEXT")!!)!!
        assertEquals(SsoManager.getUserId(), Json.parseToJsonElement(payload).jsonObject["ssoUserId"]!!.jsonPrimitive.content)
    }
}
