package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.model

import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassParserItemError
import com.tallenix.mobileid.sdk.enrolment.data.boardingPass.BoardingPassValidationError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

/**
 * The error outcome of a boarding pass feature: the FeatureError, and the field that failed to
 * parse or the validation error when one caused it.
 */
data class BoardingPassErrorData(
    val featureError: FeatureError,
    val parsingField: BoardingPassParserItemError? = null,
    val validationError: BoardingPassValidationError? = null
)
