/*
 * Presenter contract for the boarding pass screen. It drives IBoardingPassView through start,
 * stop, retry and back, and takes the preview's outcome as a success payload or a result code with
 * an optional error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IBoardingPassPresenter : IFeature.Presenter<IBoardingPassView> {

    fun finishWithError()

    fun onRetry()

    fun onBack()

    /**
     * The value returned here is paired with an error code in IBoardingPassView.showErrorOverlay.
     */
    fun getErrorDescription(errorCode: Int): Int

    fun startScreen()

    fun stopScreen()

    /**
     * The payload is nullable, so implementations must handle a preview that returns no boarding
     * pass.
     */
    fun onBoardingPassReceivedFromPreview(boardingPass: BoardingPassSuccessData?)

    fun onBoardingPassPreviewError(resultCode: Int, error: FeatureError?)
}
