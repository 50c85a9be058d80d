/*
 * Bridges the AndroidX Activity Result API to face capture. The caller builds the Intent and it is
 * launched unchanged. The result code and data Intent that come back are turned into a
 * FaceCaptureActivityResult by the injected handler.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.launcher

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureActivityResult
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler.FaceCaptureResultHandler
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.result.handler.IFaceCaptureResultHandler

class FaceCaptureResultLauncher(
    private val faceCaptureResultHandler: IFaceCaptureResultHandler
) : ActivityResultContract<Intent, FaceCaptureActivityResult>() {
    /**
     * Uses the default FaceCaptureResultHandler, so the contract can be built without arguments.
     */
    constructor() : this(FaceCaptureResultHandler())

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): FaceCaptureActivityResult {
        return faceCaptureResultHandler.parseResult(resultCode, intent)
    }
}
