package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews

import com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews.ICustomBiometricFaceCapture.LoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.assertIsView

/**
 * The client's own views for the face capture feature; a null loadingView means the default one.
 */
class BiometricFaceCaptureCustomViews(
    val loadingView: Class<out LoadingView>?
) {

    init {
        loadingView?.let { loadingView.assertIsView() }
    }
}
