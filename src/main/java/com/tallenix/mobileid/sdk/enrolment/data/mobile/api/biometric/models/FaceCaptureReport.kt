/*
 * Parcelable record of a face capture's liveness check status and the names of the tests
 * performed, which may be null.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models

import android.os.Parcelable

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.LivenessCheckStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaceCaptureReport(
    val livenessCheckStatus: LivenessCheckStatus,
    val performedTests: List<String>?,
) : Parcelable
