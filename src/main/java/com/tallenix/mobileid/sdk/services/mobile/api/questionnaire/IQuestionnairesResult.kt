/*
 * Listener contract for the fetch outcome: a Success carries the parsed questionnaire list, and an
 * Error carries a QuestionnaireError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.Questionnaire

interface IQuestionnairesResult {
    fun onGetQuestionnairesResponse(result: Result<List<Questionnaire>, QuestionnaireError>)
}
