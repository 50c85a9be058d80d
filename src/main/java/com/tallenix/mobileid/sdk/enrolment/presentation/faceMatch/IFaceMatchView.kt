/*
 * View contract the face match presenter calls to finish with success or an error, to supply the
 * loading view class before any overlay can appear, and to show an error overlay for a numeric
 * code.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.customViews.ICustomBiometricFaceMatch.LoadingView
import com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.model.FaceMatchSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IFaceMatchView : IFeature.View {

    fun finishWithError(resultCode: Int, featureError: FeatureError)

    fun finishWithSuccess(faceMatchSuccessData: FaceMatchSuccessData)

    fun injectCustomViews(loadingView: Class<out LoadingView>)

    fun showErrorOverlay(errorCode: Int)
}
