/*
 * View contract the boarding pass presenter drives. It can end the feature with success or error,
 * show an error overlay, inject caller-supplied custom views and hand a parsed BoardingPass to a
 * preview step.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassParserItemError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassValidationError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.customViews.BoardingPassCustomViews
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model.BoardingPassSuccessData
import com.tallenix.mobileid.sdk.enrolment.presentation.feature.IFeature

interface IBoardingPassView : IFeature.View {

    /**
     * The error is required, but the single failed parser item and the validation failure set are
     * both nullable, so either, both or neither may come with a result code.
     */
    fun finishWithError(resultCode: Int, error: FeatureError, failedField: BoardingPassParserItemError?, failedFields: BoardingPassValidationError?)

    fun finishWithSuccess(boardingPass: BoardingPassSuccessData)

    fun injectCustomView(customViews: BoardingPassCustomViews?)

    fun showErrorOverlay(errorCode: Int, errorDescription: Int)

    /**
     * Takes the raw BoardingPass, while the preview's answer comes back to the presenter as
     * BoardingPassSuccessData through onBoardingPassReceivedFromPreview.
     */
    fun previewBoardingPass(boardingPass: BoardingPass)
}
