/*
 * Contract the preview activity drives: bind the view, start with a pass, forward the continue
 * tap, then stop and unbind on destroy.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.model.BoardingPassType

interface IBoardingPassPreviewPresenter {
    fun startScreen(boardingPass: BoardingPass)
    fun stopScreen()
    fun onContinue()
    fun setBoardingPassType(boardingPassType: BoardingPassType)
    fun bindView(view: IBoardingPassPreviewView)
    fun unbind()
}
