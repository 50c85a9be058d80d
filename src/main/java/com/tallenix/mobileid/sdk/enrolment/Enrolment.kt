/*
 * Implements IEnrolment by forwarding each call to a service taken from the Dagger component
 * passed in. Construction injects the five lateinit services and then sets up localisations, so
 * every service is in place before any public method runs. The three screen flows hand the
 * caller's Context, parameters and ActivityResultLauncher through unchanged, so results arrive
 * through that launcher. The database update hands its listener on.
 */
package com.tallenix.mobileid.sdk.enrolment

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tallenix.mobileid.sdk.enrolment.common.utils.deletePhotoInInternalStorage
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.IBiometricFaceCapture
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchParameters
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.IBiometricFaceMatch
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.DocumentReaderParameters
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IDocumentReaderService
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.IRegulaDatabaseService
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.RegulaDatabaseListener
import com.tallenix.mobileid.sdk.enrolment.data.localisation.ILocalisationManager
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import javax.inject.Inject

class Enrolment(
  injector: ISDKComponent
) : IEnrolment {

  /**
   * Injection must come first: localisationManager is lateinit, and reading it before inject fills
   * it throws UninitializedPropertyAccessException.
   */
  init {
    inject(injector)
    localisationManager.setupLocalisations()
  }

  @Inject lateinit var biometricFaceCapture: IBiometricFaceCapture
  @Inject lateinit var biometricFaceMatch: IBiometricFaceMatch
  @Inject lateinit var documentReaderService: IDocumentReaderService
  @Inject lateinit var regulaDatabaseService: IRegulaDatabaseService
  @Inject lateinit var localisationManager: ILocalisationManager

  override fun biometricFaceCapture(
    context: Context,
    params: BiometricFaceCaptureParameters,
    resultLauncher: ActivityResultLauncher<Intent>
  ) {
    biometricFaceCapture.capturePhoto(
      context = context,
      params = params,
      resultLauncher = resultLauncher
    )
  }

  override fun matchBiometrics(
    context: Context,
    params: BiometricMatchParameters,
    resultLauncher: ActivityResultLauncher<Intent>
  ) {
    biometricFaceMatch.startFaceMatch(
      context = context,
      params = params,
      resultLauncher = resultLauncher
    )
  }

  override fun readDocument(
    context: Context,
    params: DocumentReaderParameters,
    resultLauncher: ActivityResultLauncher<Intent>
  ) {
    // Before each read, asks for the portrait photo and document image at these internal-storage
    // paths to be removed, so the new read starts without files from an earlier one.
    deletePhotoInInternalStorage(context, "mobile_id_photos_sdk_enrolment/mobile_id_portraitPhoto")
    deletePhotoInInternalStorage(context, "mobile_id_photos_sdk_enrolment/mobile_id_documentImage")

    documentReaderService.readDocument(
      context = context,
      params = params,
      resultLauncher = resultLauncher
    )
  }

  /**
   * Only forwards the call; progress and outcome reach the caller through listener.
   */
  override fun startDatabaseUpdate(listener: RegulaDatabaseListener){
    regulaDatabaseService.runAutoUpdate(listener)
  }

  private inline fun inject(injector: ISDKComponent) = injector.inject(this)
}
