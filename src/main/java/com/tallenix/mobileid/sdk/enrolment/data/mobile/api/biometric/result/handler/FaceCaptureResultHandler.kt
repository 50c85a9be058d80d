/*
 * Maps a face capture activity's result code and returned intent to a FaceCaptureActivityResult
 * holding either a success report or an error. Only RESULT_OK can succeed, and only when both the
 * report parcelable and the picture path extras are present. Every other code builds a
 * FaceCaptureReportError whose flags depend on the code, and each of those errors reads its
 * FeatureError from the same feature error extra. A null intent makes every extra null rather than
 * failing.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureActivityResult
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReportError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReportSuccess
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureSuccessData

class FaceCaptureResultHandler : IFaceCaptureResultHandler {
    override fun parseResult(resultCode: Int, intent: Intent?): FaceCaptureActivityResult =
        when (resultCode) {
            RESULT_OK -> {
                // A null intent leaves both values null, which ends in the missing-report branch
                // below.
                val faceParcelable: FaceCaptureSuccessData? =
                    intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PROCESS_RESULT_EXTRA")
                val faceCapturePath: String? =
                    intent?.getStringExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FILENAME_EXTRA")

                // The report is checked before the path, so if both are missing only the report
                // message is returned.
                when {
                    faceParcelable == null -> FaceCaptureActivityResult(
                        faceCaptureReportError = FaceCaptureReportError(
                            featureError = FeatureError(errorMessage = "Face Capture process report is null")
                        )
                    )
                    faceCapturePath == null -> FaceCaptureActivityResult(
                        faceCaptureReportError = FaceCaptureReportError(
                            featureError = FeatureError(errorMessage = "Face Capture picture path is null")
                        )
                    )
                    else -> FaceCaptureActivityResult(
                        FaceCaptureReportSuccess(faceParcelable.faceCaptureReport, faceCapturePath)
                    )
                }
            }
            // Cancellation sets userCanceled; the FeatureError extra may still be null.
            RESULT_CANCELED -> FaceCaptureReportError(userCanceled = true,
                featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA"))
                .run { FaceCaptureActivityResult(faceCaptureReportError = this) }
            // Codes 204 and 215 share one branch that also forwards the lists of performed and
            // failed test names; either list may be null.
            204, 215 -> FaceCaptureReportError(
                performedTests = intent?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_PERFORMED_TESTS_EXTRA"),
                failedTests = intent?.getStringArrayListExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_CAPTURE_FAILED_TESTS_EXTRA"),
                featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
            ).run { FaceCaptureActivityResult(faceCaptureReportError = this) }
            // Code 205 clears termsAndConditionsAccepted. Any other code falls to the final
            // branch, which keeps the default flags and adds only the FeatureError extra.
            205 -> FaceCaptureReportError(
                termsAndConditionsAccepted = false,
                featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
            ).run { FaceCaptureActivityResult(faceCaptureReportError = this) }
            else -> FaceCaptureReportError(
                featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
            ).run { FaceCaptureActivityResult(faceCaptureReportError = this) }
        }
}
