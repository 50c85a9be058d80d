/*
 * Public questionnaire API that delivers results through Kotlin function callbacks rather than
 * listener interfaces. A fetch returns questionnaires, a submit takes a list of answers, and each
 * of the two calls has its own cancel method.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.Questionnaire
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.QuestionnaireAnswer

interface IQuestionnaireService {
    fun getQuestionnairesAsync(calback: (questionnaires: Result<List<Questionnaire>, QuestionnaireError>) -> Unit)
    fun setAnswersAsync(answers: List<QuestionnaireAnswer>, callback: (result: Result<Unit, QuestionnaireError>) -> Unit)
    fun cancelSetAnswersRequest()
    fun cancelGetQuestionnairesRequest()
}
