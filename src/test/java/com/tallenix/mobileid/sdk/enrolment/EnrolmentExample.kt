/*
 * An activity that hosts the mobile ID SDK: onCreate builds an IEnrolment from an API
 * configuration pointing at MobileIdServer.baseUrl, and each public method starts one SDK job.
 * Document reading, face capture and face matching go through the enrolment; the boarding pass
 * scan, the boarding pass parser and the questionnaire are started with explicit intents. Every
 * job goes through one StartActivityForResult launcher, whose callback stores the returned
 * ActivityResult in result, so a later job's result replaces an earlier one. The enrolment is
 * lateinit, so onCreate has to have run before any method that uses it.
 */
package com.tallenix.mobileid.sdk.enrolment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchParameters
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.models.BarcodeFormat
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.models.BoardingPassData
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.BoardingPassParserParameters
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan.BoardingPassScanParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.APIConfig
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.APISecurityConfig
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.MobileAPILogLevel
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.TemplateOption
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.CameraConfig
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureFrameFormat
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse.BoardingPassParserActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.BoardingPassScanCameraXActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.QuestionnaireActivity
import java.net.URL
import java.util.Locale
import stubs.mobileid.MobileIdServer

/**
 * A host app's few lines for the mobile ID SDK (README, "The mobile ID SDK's example"): it builds an enrolment against
 * the mobile-ID service (here its stand-in) and starts the SDK's jobs; each job's result comes back to [result].
 * MobileIdExampleTest runs them.
 */
class EnrolmentExample : ComponentActivity() {

    /**
     * Null until a job's result comes back; each result overwrites it, and the tests read it after
     * handing a finished screen's result back to this host.
     */
    var result: ActivityResult? = null
    /**
     * registerForActivityResult has to be called before the activity reaches the started state,
     * which a field initializer ensures; the one launcher serves every job.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result = it }
    private lateinit var enrolment: IEnrolment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // URL throws MalformedURLException if baseUrl is not a valid URL; logging of the API calls
        // is off with NONE.
        val api = APIConfig(URL(MobileIdServer.baseUrl), 30, MobileAPILogLevel.NONE, "example-key")
        // The chain has to end with build() to give the IEnrolment that every enrolment method
        // uses; the document reader config turns multipage processing off.
        enrolment = EnrolmentBuilder.of(application, EnrolmentConfig(api, APISecurityConfig(emptyList()), Locale.UK))
            .withDocumentReaderConfig(DocumentReaderConfig(multipageProcessing = false, databaseId = "Full"))
            .build()
    }

    /** Reads a passport's MRZ with the camera, then, with [chip], its chip by NFC; the terms come first. */
    fun readDocument(chip: Boolean) = enrolment.readDocument(
        this, DocumentReaderParameters(true, true, chip, true, true, 30_000, 30_000), launcher
    )

    /**
     * Uses the front camera and an oval frame.
     */
    fun captureFace() = enrolment.biometricFaceCapture(
        this, BiometricFaceCaptureParameters(true, true, FaceCaptureFrameFormat.OVAL, CameraConfig(false, CameraSelector.DEFAULT_FRONT_CAMERA)),
        launcher
    )

    /**
     * The candidate bitmap goes first and the reference second, with TemplateOption.NONE.
     */
    fun matchFaces(candidate: Bitmap, reference: Bitmap) =
        enrolment.matchBiometrics(this, BiometricMatchParameters(candidate, reference, TemplateOption.NONE, true), launcher)

    // The enrolment starts no boarding pass or questionnaire screen: the host opens them, with their parameters.
    fun scanBoardingPass() = launcher.launch(
        Intent(this, BoardingPassScanCameraXActivity::class.java)
            .putExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_SCAN_PARAMS_EXTRA_EXTRA", BoardingPassScanParameters(true, true, true))
    )

    /**
     * The barcode text travels inside BoardingPassData, marked as PDF417, under the parser's extra
     * key.
     */
    fun readBoardingPass(barcode: String) = launcher.launch(
        Intent(this, BoardingPassParserActivity::class.java).putExtra(
            "com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_PARSER_PARAMS_EXTRA_EXTRA",
            BoardingPassParserParameters(BoardingPassData(barcode, BarcodeFormat.PDF417), true, true, true)
        )
    )

    /**
     * No extras are passed; the test loads the questions into MobileIdServer.questionnaires
     * beforehand.
     */
    fun answerQuestionnaire() = launcher.launch(Intent(this, QuestionnaireActivity::class.java))
}
