/*
 * Public entry point of the enrolment SDK. Face capture, biometric match and document reading each
 * take a Context, their parameters and an ActivityResultLauncher, so results come back through the
 * caller's launcher rather than as a return value. startDatabaseUpdate reports through a listener
 * instead.
 */
package com.tallenix.mobileid.sdk.enrolment

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.RegulaDatabaseListener

interface IEnrolment {

  fun biometricFaceCapture(
    context: Context,
    params: BiometricFaceCaptureParameters,
    resultLauncher: ActivityResultLauncher<Intent>
  )

  fun matchBiometrics(
    context: Context,
    params: BiometricMatchParameters,
    resultLauncher: ActivityResultLauncher<Intent>
  )

  fun readDocument(
    context: Context,
    params: DocumentReaderParameters,
    resultLauncher: ActivityResultLauncher<Intent>
  )

  fun startDatabaseUpdate(listener: RegulaDatabaseListener)

}
