/*
 * Declares what the face-capture activity calls on its presenter: setup in the order
 * setBiometricFaceCaptureParameters, bindView, startScreen, then the user actions back and retry,
 * and one callback for each child-screen result. The nullable arguments mirror intent extras,
 * which arrive as null when a screen returns no data. The error callbacks also receive the raw
 * activity result code.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture

import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureErrorData
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IBiometricFaceCapturePresenter : IFeature.Presenter<IBiometricFaceCaptureView> {
    fun setBiometricFaceCaptureParameters(params: BiometricFaceCaptureParameters)
    fun startScreen()
    fun onBack()
    fun retry()
    fun onFaceCaptureSuccess(filePath: String?)
    fun failedTestsReturned(failedTests: ArrayList<String>?, performedTests: ArrayList<String>?)
    fun failedTestsRepeatFaceCapture()
    fun onProcessReportReceived(processReport: FaceCaptureSuccessData?)
    fun onFaceCaptureError(resultCode: Int, faceCaptureErrorData: FaceCaptureErrorData?)
    fun onFaceCapturePreviewError(resultCode: Int, featureError: FeatureError?)
}
