/*
 * Contract for turning a face match result code and an optional intent into a MatchActivityResult.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler

import android.content.Intent
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchActivityResult

interface IFaceMatchResultHandler {
    fun parseResult(resultCode: Int, intent: Intent?): MatchActivityResult
}
