/*
 * Callback contract that receives the outcome of submitting questionnaire answers.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireError

interface IAnswersResult {
    fun onSetAnswers(result: Result<Unit, QuestionnaireError>)
}
