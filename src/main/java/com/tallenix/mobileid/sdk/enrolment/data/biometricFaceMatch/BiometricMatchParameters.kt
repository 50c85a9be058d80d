/*
 * Inputs to a face match: two nullable bitmaps, candidate and reference, plus template option and
 * error display flag.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch

import android.graphics.Bitmap
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.TemplateOption

data class BiometricMatchParameters(
    val candidate: Bitmap?,
    val reference: Bitmap?,
    val templateOption: TemplateOption,
    val showErrors: Boolean
)
