/*
 * Contract for starting a face match from a context, with the caller supplying the activity result
 * launcher for the outcome.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface IBiometricFaceMatch {

    fun startFaceMatch(
        context: Context,
        params: BiometricMatchParameters,
        resultLauncher: ActivityResultLauncher<Intent>
    )
}
