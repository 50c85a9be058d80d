/*
 * Describes each screen of the enrolment flow as a route object that names its target Activity and
 * carries the values that screen needs. Every route subclasses SdkRoute, hands its Activity class
 * up to ActivityRoute, and implements addExtras to copy its constructor values into a supplied
 * Intent under fixed string keys. Data moves from the constructor into private fields and from
 * there into Intent extras, which the target Activity must read back with exactly the same key
 * strings. Because the class is sealed, all routes live in this file, so a when over SdkRoute can
 * be exhaustive.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.router.modules

import android.content.Intent
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchSDK
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderConfig
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentData
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.DocumentReaderReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.BiometricFaceCaptureActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.faceCapture.FaceCaptureCameraXActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.FaceCaptureFailedTestsActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.previewPhoto.PreviewPhotoActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.BoardingPassPreviewActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.model.BoardingPassType
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.ActivityRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.ParameterizedRoute
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.FaceMatchActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.MrzScanActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.DocumentDataActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.RfidReadActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.TermsConditionsActivity
import com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.webView.TermsConditionsWebViewActivity

/**
 * The base only forwards the Activity class to ActivityRoute, so adding a screen means adding a
 * subclass here that passes its own Activity class.
 */
sealed class SdkRoute(
    activityClass: Class<*>
): ActivityRoute(activityClass) {
    /**
     * Opens MrzScanActivity. The config is nullable and is written under its key even when null,
     * so the receiving screen has to cope with a missing config, while params is never null.
     */
    class MrzScan(
        private val config: DocumentReaderConfig?,
        private val params: DocumentReaderParameters
    ) : SdkRoute(MrzScanActivity::class.java), ParameterizedRoute {
        /**
         * The key strings form the contract with the receiving Activity. The parameters key used
         * here is the same string that RfidRead and ShowDocumentData use, so a change in one place
         * must be made in all three and in the screens that read it.
         */
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_CONFIG_EXTRA_EXTRA", config)
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA", params)
        }
    }

    /**
     * Sends the same reader parameters together with a DocumentData value, each under its own key,
     * so RfidReadActivity gets both.
     */
    class RfidRead(
        private val params: DocumentReaderParameters,
        private val data: DocumentData
    ) : SdkRoute(RfidReadActivity::class.java), ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA", params)
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_DATA_EXTRA_EXTRA", data)
        }
    }

    /**
     * Pairs the reader parameters with a DocumentReaderReport for DocumentDataActivity, again
     * reusing the shared parameters key.
     */
    class ShowDocumentData(
        private val params: DocumentReaderParameters,
        private val report: DocumentReaderReport
    ): SdkRoute(DocumentDataActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_PARAMS_EXTRA_EXTRA", params)
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.DOCUMENT_READER_REPORT_EXTRA_EXTRA", report)
        }
    }

    class BoardingPassPreview(
        private val boardingPass: BoardingPass,
        private val boardingPassType: BoardingPassType
    ): SdkRoute(BoardingPassPreviewActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_DATA_EXTRA_EXTRA", boardingPass)
            // The enum travels as its name string rather than as the value itself, so the receiver
            // must turn it back, for example with BoardingPassType.valueOf. Renaming a constant
            // changes the string that is sent, and a receiver expecting the old name would no
            // longer match it.
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BOARDING_PASS_TYPE_EXTRA", boardingPassType.name)
        }
    }

    /**
     * The only extra is the BiometricMatchSDK value, read by FaceMatchActivity under the face
     * match key.
     */
    class BiometricFaceMatch(
        private val params: BiometricMatchSDK
    ): SdkRoute(FaceMatchActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_MATCH_PARAMS_EXTRA_EXTRA", params)
        }
    }

    /**
     * Uses the same capture parameters key as ShowPhoto and FaceCapture, so the three face screens
     * share one settings object under one key.
     */
    class BiometricFaceCapture(
        private val params: BiometricFaceCaptureParameters
    ): SdkRoute(BiometricFaceCaptureActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_PHOTO_CAPTURE_PARAMS_EXTRA_EXTRA", params)
        }
    }

    class ShowPhoto(
        private val filename: String,
        private val processReport: FaceCaptureReport,
        private val params: BiometricFaceCaptureParameters
    ): SdkRoute(PreviewPhotoActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            // The filename goes across as a plain String, so the receiving screen gets only the
            // name and not the photo data.
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FILENAME_EXTRA_EXTRA", filename)
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PROCESS_RESULT_EXTRA_EXTRA", processReport)
            // Sends the capture parameters again so the preview screen keeps the settings the
            // capture screens used.
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_PHOTO_CAPTURE_PARAMS_EXTRA_EXTRA", params)
        }
    }

    class FaceCapture(
        private val params: BiometricFaceCaptureParameters
    ): SdkRoute(FaceCaptureCameraXActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_PHOTO_CAPTURE_PARAMS_EXTRA_EXTRA", params)
        }
    }

    class FaceCaptureFailedTests(
        private val failedTests: List<String>,
        private val performedTests: List<String>
    ): SdkRoute(FaceCaptureFailedTestsActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            // Intent.putExtra has no overload for a Kotlin List, so each list is copied into a new
            // ArrayList, which is accepted as Serializable. An empty list still produces an empty
            // ArrayList extra rather than leaving the key out.
            intent.putExtra(
                "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA", ArrayList(failedTests)
            )
            intent.putExtra(
                "com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA", ArrayList(performedTests)
            )
        }
    }

    /**
     * Both terms routes send the same EnrolmentConfig under one key and differ only in the
     * Activity they open.
     */
    class TermsConditions(
        private val config: EnrolmentConfig
    ): SdkRoute(TermsConditionsActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.ENROLMENT_CONFIG_EXTRA_EXTRA", config)
        }
    }

    class TermsConditionsWebView(
        private val config: EnrolmentConfig
    ): SdkRoute(TermsConditionsWebViewActivity::class.java),
       ParameterizedRoute {
        override fun addExtras(intent: Intent) {
            intent.putExtra("com.tallenix.mobileid.sdk.enrolment.ENROLMENT_CONFIG_EXTRA_EXTRA", config)
        }
    }
}
