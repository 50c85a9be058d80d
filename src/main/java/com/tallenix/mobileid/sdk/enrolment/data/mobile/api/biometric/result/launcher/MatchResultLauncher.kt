/*
 * Bridges the AndroidX Activity Result API to face matching. The Intent passed to launch is
 * started unchanged. The result code and possibly null data Intent are then handed to an
 * IFaceMatchResultHandler to build a MatchActivityResult.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.launcher

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.MatchActivityResult
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler.FaceMatchResultHandler
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler.IFaceMatchResultHandler

class MatchResultLauncher(
    private val matchResultHandler: IFaceMatchResultHandler
) : ActivityResultContract<Intent, MatchActivityResult>() {
    /**
     * Uses FaceMatchResultHandler when no handler is injected.
     */
    constructor() : this(FaceMatchResultHandler())

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MatchActivityResult {
        return matchResultHandler.parseResult(resultCode, intent)
    }
}
