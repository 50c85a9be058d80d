/*
 * Declares the callbacks that a custom face-match loading view implements, nested as LoadingView.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews

interface ICustomBiometricFaceMatch {
    interface LoadingView {
        fun onPreparingFeature()
        fun onPreFeatureLoading()
        fun onPostFeatureLoading()
        fun hideLoading()
    }
}
