/*
 * Callbacks the presenter uses to display a boarding pass and to end the screen with it.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass

interface IBoardingPassPreviewView {
    fun showData(boardingPass: BoardingPass)
    fun finishWithSuccess(boardingPass: BoardingPass)
}
