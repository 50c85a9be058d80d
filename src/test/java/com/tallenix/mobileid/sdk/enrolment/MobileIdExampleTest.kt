/*
 * Drives each job of EnrolmentExample under Robolectric, where a started activity is only
 * recorded: next() takes the recorded intent, checks which screen it names and builds that
 * activity from it, and back() waits for a screen to finish and delivers its result code and
 * intent to the screen that started it. Each test walks its screens in that order, clicking views
 * and waiting for texts through StartWalk, then checks host.result and what MobileIdServer
 * recorded. setUp starts LocalServer, registers and clears MobileIdServer, marks the terms as
 * accepted, resets TermsConditionsProvider.status and grants the camera permission before it
 * creates the host.
 */
package com.tallenix.mobileid.sdk.enrolment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import com.google.mlkit.common.internal.MlKitInitProvider
import com.lannotix.mobile.StartWalk
import com.tallenix.mobileid.sdk.enrolment.data.termsConditions.TermsConditionsProvider
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.BiometricFaceCaptureActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.FaceCaptureCameraXActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.BoardingPassParserActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.BoardingPassPreviewActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.BoardingPassScanCameraXActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayErrorView
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.FaceMatchActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model.FaceMatchSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.QuestionnaireActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.MrzScanActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.TermsConditionsActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.webView.TermsConditionsWebViewActivity
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.mobileid.MobileIdServer

/**
 * The mobile ID SDK's jobs, each started from its example host (EnrolmentExample) against the mobile-ID stand-in, and
 * followed screen by screen as far as the stand-ins let them: the camera, NFC and the document reader are not here.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class MobileIdExampleTest {

    /**
     * Rebuilt in setUp for every test; its result field ends up with the final result of each job.
     */
    private lateinit var host: EnrolmentExample

    @Before
    fun setUp() {
        // These run before the host is built, so the service answers once onCreate has configured
        // the enrolment with its base URL.
        LocalServer.start()
        MobileIdServer.register()
        // clear runs before each test, since the assertions compare whole lists and maps of what
        // the server recorded.
        MobileIdServer.clear()
        // The terms count as accepted by default; only termsAreAcceptedBeforeAJobGoesOn sets
        // UNKNOWN to reach the terms screen.
        MobileIdServer.acceptanceStatus = "ACCEPTED"
        TermsConditionsProvider.status = null
        // Granted up front so that the jobs using the camera get past the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // setup() takes the host through create, start and resume, so onCreate has built the
        // enrolment.
        host = Robolectric.buildActivity(EnrolmentExample::class.java).setup().get()
    }

    /** The screen that [from] starts, as the system would create it. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        // StartWalk.until has to report true, meaning the start showed up while it waited; peek
        // leaves the intent queued for the next line to take.
        assertTrue(StartWalk.until { shadowOf(from).peekNextStartedActivityForResult() != null })
        val started = shadowOf(from).nextStartedActivityForResult
        // Fails when another screen was started, which keeps every step's order checked.
        assertEquals(screen.name, started.intent.component!!.className)
        // Built from the started intent, so the new screen sees the same extras, and run up to
        // resumed.
        return Robolectric.buildActivity(screen, started.intent).setup().get()
    }

    /** Hands the result of [screen], once it finishes, to [to]. */
    private fun back(screen: Activity, to: Activity) {
        // Waits for the screen to finish, then passes the starter its request intent, result code
        // and result intent, as the system would.
        assertTrue(StartWalk.until { screen.isFinishing })
        shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        StartWalk.settle()
    }

    /**
     * The failure message lists every text found on the screen, showing what it displayed instead.
     */
    private fun shows(screen: Activity, text: String) =
        assertTrue("no $text in ${StartWalk.texts(screen)}", StartWalk.until { text in StartWalk.texts(screen) })

    /** Closes the error overlay that [screen] shows, which ends the job with its error. */
    private fun closeError(screen: Activity) {
        // single() fails unless exactly one error overlay is on the screen; its secondary feedback
        // button closes it.
        StartWalk.views(screen.window.decorView) { it is OverlayErrorView }.single().findViewById<View>(R.id.btn_secondary_feedback).performClick()
        back(screen, host)
        // The job's result has to carry FEATURE_ERROR_DATA_EXTRA.
        assertTrue(host.result!!.data!!.hasExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA"))
    }

    @Test
    fun termsAreAcceptedBeforeAJobGoesOn() {
        // With UNKNOWN, the scan screen starts the terms screen before going on.
        MobileIdServer.acceptanceStatus = "UNKNOWN"
        host.readDocument(chip = false)
        val scan = next(host, MrzScanActivity::class.java)
        val terms = next(scan, TermsConditionsActivity::class.java)
        shows(terms, "The personal details on your travel document")
        // Tapping the agree text starts the terms web view screen, which is only checked as
        // started, never built.
        terms.findViewById<View>(R.id.txt_terms_conditions_agree).performClick()
        assertEquals(TermsConditionsWebViewActivity::class.java.name, shadowOf(terms).nextStartedActivityForResult.intent.component!!.className)
        // Accept finishes the terms screen; once its result reaches the scan screen, the server
        // reports ACCEPTED.
        terms.findViewById<View>(R.id.btn_accept).performClick()
        back(terms, scan)
        assertEquals("ACCEPTED", MobileIdServer.acceptanceStatus)
        // After the terms, the scan goes on to the same database error that ends
        // documentReadingStopsAtTheReadersDatabase.
        shows(scan, "The document database could not be downloaded (116)")
    }

    @Test
    fun documentReadingStopsAtTheReadersDatabase() {
        // Adds a master list URL on the local server to the CSCA certificates for the chip read
        // this test asks for.
        MobileIdServer.cscaCertificates += MobileIdServer.baseUrl + "csca/masterlist.ml"
        host.readDocument(chip = true)
        val scan = next(host, MrzScanActivity::class.java)
        shows(scan, "The document database could not be downloaded (116)")
        closeError(scan)
        // The last log entry the server received is tagged ReadDocument.
        assertEquals("ReadDocument", MobileIdServer.logs.last().first)
    }

    @Test
    fun faceCaptureStopsAtTheCamera() {
        host.captureFace()
        val capture = next(host, BiometricFaceCaptureActivity::class.java)
        // The camera screen is built and its result handed straight back to the capture screen,
        // which then shows the camera error.
        back(next(capture, FaceCaptureCameraXActivity::class.java), capture)
        shows(capture, "The camera could not be started (210)")
        closeError(capture)
    }

    @Test
    fun theSamePhotoMatches() {
        // One 16 by 16 all-blue bitmap serves as both candidate and reference.
        val photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        host.matchFaces(photo, photo)
        // FaceMatchActivity finishes without any click, and its result goes straight to the host.
        back(next(host, FaceMatchActivity::class.java), host)
        val success = host.result!!.data!!.getParcelableExtra<FaceMatchSuccessData>(
            "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_MATCH_PROCESS_RESULT_EXTRA"
        )!!
        assertTrue(success.matchReport.photosMatched)
        // Exactly one transaction was recorded, and it is a BiometricMatch.
        assertEquals(listOf("BiometricMatch"), MobileIdServer.transactions)
    }

    @Test
    fun boardingPassScanStopsAtTheCamera() {
        // The system creates the manifest's ML Kit provider when the app starts; Robolectric leaves that to the test.
        val app = RuntimeEnvironment.getApplication()
        // single() fails unless the manifest declares exactly one provider of that class; create
        // attaches the provider with that declared info.
        Robolectric.buildContentProvider(MlKitInitProvider::class.java).create(
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.single { it.name == MlKitInitProvider::class.java.name }
        )
        host.scanBoardingPass()
        val scan = next(host, BoardingPassScanCameraXActivity::class.java)
        shows(scan, "Something went wrong. Please try again.") // the camera's set-up failed (313)
        closeError(scan)
    }

    @Test
    fun aReadBoardingPassIsPreviewedAndHandedBack() {
        // The barcode text goes straight to the parser, with no camera involved; the parser screen
        // then starts the preview.
        host.readBoardingPass("M1DESMARAIS/LUC       EABC123 YULFRAAC 0834 326J001A0025 100")
        val parser = next(host, BoardingPassParserActivity::class.java)
        val preview = next(parser, BoardingPassPreviewActivity::class.java)
        // The preview shows the passenger name field as it stands in the barcode.
        shows(preview, "DESMARAIS/LUC")
        preview.findViewById<View>(R.id.btn_continue).performClick()
        // Results go back one step at a time: preview to parser, then parser to host.
        back(preview, parser)
        back(parser, host)
        assertEquals(Activity.RESULT_OK, host.result!!.resultCode)
        // Exactly one transaction, BoardingPass, was recorded.
        assertEquals(listOf("BoardingPass"), MobileIdServer.transactions)
    }

    @Test
    fun questionnaireAnswersReachTheService() {
        // One questionnaire with the id health and a single yes-or-no question with the id fever,
        // whose choices have the ids yes and no.
        MobileIdServer.questionnaires.put(JSONObject("""{"Id":"health","Questions":[{"Id":"fever","Value":"Do you have a fever?",
            "QuestionType":"YesOrNo","Choices":[{"Id":"yes","Value":"Yes"},{"Id":"no","Value":"No"}],"Attributes":{}}]}"""))
        host.answerQuestionnaire()
        val questionnaire = next(host, QuestionnaireActivity::class.java)
        shows(questionnaire, "Do you have a fever?")
        // The radio button labelled No is found by its text; single() fails if none or several
        // match.
        StartWalk.views(questionnaire.window.decorView) { it is RadioButton && it.text == "No" }.single().performClick()
        questionnaire.findViewById<View>(R.id.bt_continue).performClick()
        // Continue leads to a summary in the same activity, where Finish ends the job.
        shows(questionnaire, "Check your answers")
        questionnaire.findViewById<View>(R.id.bt_finish).performClick()
        back(questionnaire, host)
        assertEquals(Activity.RESULT_OK, host.result!!.resultCode)
        // The server receives answers by id, not by label: questionnaire health, question fever,
        // choice no.
        assertEquals(mapOf("health" to mapOf("fever" to "no")), MobileIdServer.answers)
    }
}
