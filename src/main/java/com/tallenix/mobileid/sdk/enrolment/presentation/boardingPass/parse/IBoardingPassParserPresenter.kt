/*
 * Declares the boarding-pass parsing presenter contract, which extends the shared boarding-pass
 * presenter with a parameters setter.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.parse

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse.BoardingPassParserParameters
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.common.IBoardingPassPresenter

interface IBoardingPassParserPresenter : IBoardingPassPresenter {
    fun setBoardingPassParserParameters(params: BoardingPassParserParameters)
}
