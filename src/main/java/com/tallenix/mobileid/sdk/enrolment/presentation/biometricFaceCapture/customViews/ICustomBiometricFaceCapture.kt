package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.customViews

interface ICustomBiometricFaceCapture {

    /**
     * Implementations referenced by BiometricFaceCaptureCustomViews must also be views, or its
     * constructor check applies.
     */
    interface LoadingView {

        fun onPreFeatureLoading()

        fun onFaceProcessLoading()

        fun onLivenessLoading()

        fun onPostFeatureLoading()

        fun hideLoading()
    }
}
