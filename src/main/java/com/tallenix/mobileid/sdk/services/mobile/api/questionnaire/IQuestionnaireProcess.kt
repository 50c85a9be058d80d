/*
 * Low-level questionnaire operations: the fetch and the submit run asynchronously, report through
 * their listener interfaces, and can each be cancelled on its own.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire

import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.AnswersRequest

interface IQuestionnaireProcess {
    fun getQuestionnairesAsync(callback: IQuestionnairesResult)
    fun setAnswersAsync(request: AnswersRequest, callback: IAnswersResult)
    fun cancelSetAnswersRequest()
    fun cancelGetQuestionnairesRequest()
}
