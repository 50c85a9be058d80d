/*
 * Declares what the presenter can ask of the face-capture screen: install custom views, open the
 * capture, preview and failed-tests screens, show loading and error overlays, and end the flow.
 * finishWithSuccess and finishWithError both end the flow, since the activity sets its result and
 * closes. In finishWithError the test lists are optional and are returned only when they are
 * non-null.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture

import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture.BiometricFaceCaptureParameters
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.models.FaceCaptureReport
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.BiometricFaceCaptureCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.ICustomBiometricFaceCapture.LoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.model.FaceCaptureSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IBiometricFaceCaptureView : IFeature.View {
    fun injectCustomViews(loadingViewClazz: Class<out LoadingView>)
    fun faceCapture(config: EnrolmentConfig, customViews: BiometricFaceCaptureCustomViews?)
    fun finishWithSuccess(processReport: FaceCaptureSuccessData)
    fun finishWithError(
            resultCode: Int,
            featureError: FeatureError,
            performedTests: List<String>?,
            failedTests: List<String>?
    )
    fun previewPhoto(
            processReport: FaceCaptureReport,
            parameters: BiometricFaceCaptureParameters
    )
    /**
     * The code selects the message shown; codes without a match show a generic text.
     */
    fun showErrorOverlay(errorCode: Int)
    fun showLivenessLoading()
    fun showFailedTestsScreen(
            failedTests: List<String>,
            performedTests: List<String>
    )
}
