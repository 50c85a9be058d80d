/*
 * Presenter contract for the face match screen: the activity sets parameters, binds and calls
 * startScreen, forwards back, retry and cancel actions, and calls stopScreen before unbind on
 * destroy.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceMatch.BiometricMatchSDK
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IFaceMatchPresenter : IFeature.Presenter<IFaceMatchView> {

    fun setBiometricFaceMatchParameters(biometricMatchParameters: BiometricMatchSDK)

    fun startScreen()

    fun stopScreen()

    fun retry()

    fun onBack()

    fun finishWithError(resultCode: Int, message: String)
}
