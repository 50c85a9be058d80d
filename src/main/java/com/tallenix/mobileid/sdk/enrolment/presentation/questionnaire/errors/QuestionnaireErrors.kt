/*
 * Turns questionnaire result codes into a short log name and a readable description. The two
 * functions cover the same codes: RESULT_OK, RESULT_CANCELED, and 800, 802, 803 and 804. Any other
 * code gets the fallback text.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.errors

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK

fun getQuestionnaireLogName(resultCode: Int): String {
    return when (resultCode) {
        RESULT_OK -> "OK"
        RESULT_CANCELED -> "RESULT_CANCELED"
        // A code such as 801 is not listed and becomes UNKNOWN.
        800 -> "RESULT_ERROR_GETTING_QUESTIONNAIRE"
        802 -> "RESULT_PERMISSION_NOT_GRANTED"
        803 -> "RESULT_TERMS_CONDITIONS_NOT_ACCEPTED"
        804 -> "RESULT_TRANSACTION_FAILED"
        else -> "UNKNOWN"
    }
}

/**
 * Keep these cases in step with getQuestionnaireLogName so each name has a matching description.
 */
fun getQuestionnaireLogDescription(resultCode: Int): String {
    return when (resultCode) {
        RESULT_OK -> "OK"
        RESULT_CANCELED -> "Questionnaire user canceled"
        800 -> "Questionnaire failed to get questionnaire"
        802 -> "Questionnaire permission not granted"
        803 -> "Questionnaire user rejected terms and conditions"
        804 -> "Questionnaire Transaction service failed"
        else -> "Questionnaire unknown error"
    }
}
