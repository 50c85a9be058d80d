/*
 * Maps a face match activity's result code and intent to a MatchActivityResult. RESULT_OK succeeds
 * only when the FaceMatchSuccessData extra is present, and its matchReport becomes the success
 * value. Every other code produces a MatchReportError carrying the feature error extra, if there
 * is one.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler

import android.app.Activity
import android.content.Intent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchActivityResult
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchReportError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model.FaceMatchSuccessData

class FaceMatchResultHandler : IFaceMatchResultHandler {
    override fun parseResult(resultCode: Int, intent: Intent?): MatchActivityResult = when (resultCode) {
        Activity.RESULT_OK -> {
            val matchReportData: FaceMatchSuccessData? =
                intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.BIOMETRIC_FACE_MATCH_PROCESS_RESULT_EXTRA")
            // A missing extra and a null intent both fall through the elvis to the same generic
            // error, so the two cases are not told apart.
            matchReportData?.run { MatchActivityResult(matchReport) }
                ?: MatchActivityResult(
                    matchReportError = MatchReportError(
                        featureError = FeatureError(errorMessage = "Face Match unknown error")
                    )
                )
        }
        // terms and conditions not accepted
        503 ->
            MatchReportError(
                termsAndConditionsAccepted = false,
                featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
            ).run { MatchActivityResult(matchReportError = this) }
        // Cancellation sets userCanceled; code 503 above clears termsAndConditionsAccepted
        // instead, and any other code keeps both defaults.
        Activity.RESULT_CANCELED -> MatchReportError(
            userCanceled = true,
            featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
        ).run { MatchActivityResult(matchReportError = this) }
        else -> MatchReportError(
            featureError = intent?.getParcelableExtra("com.tallenix.mobileid.sdk.enrolment.FEATURE_ERROR_DATA_EXTRA")
        ).run { MatchActivityResult(matchReportError = this) }
    }
}
