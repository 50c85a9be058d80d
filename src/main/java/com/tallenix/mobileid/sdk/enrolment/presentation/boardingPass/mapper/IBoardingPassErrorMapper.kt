package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.mapper

/**
 * Maps a boarding pass result code to the string resource shown in the error overlay.
 */
interface IBoardingPassErrorMapper {

    fun getErrorDescription(errorCode: Int): Int
}
