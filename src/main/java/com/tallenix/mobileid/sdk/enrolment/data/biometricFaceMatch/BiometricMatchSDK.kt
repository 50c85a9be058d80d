/*
 * Parcelable face match request that names the candidate and reference images by file path, so it
 * can be passed as a route argument.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch

import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.TemplateOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class BiometricMatchSDK(
    val candidatePath: String?,
    val referencePath: String?,
    val templateOption: TemplateOption,
    val showErrors: Boolean
): Parcelable
