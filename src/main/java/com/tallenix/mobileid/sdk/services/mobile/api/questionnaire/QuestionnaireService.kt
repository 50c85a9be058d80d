/*
 * Wraps the questionnaire process with performance tracking and converts listener results into
 * function callbacks. Each fetch or submit opens a performance transaction before the request is
 * made. When the result arrives, the transaction is closed with success or with the error's
 * performance details, and only then is the caller's callback invoked. A submit first turns the
 * answer list into a request through the factory. Cancel calls pass straight through to the
 * process.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.GetQuestionnairesPerformanceEvent
import com.tallenix.mobileid.sdk.services.events.SetQuestionnairesPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.factory.QuestionnaireRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.Questionnaire
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.QuestionnaireAnswer

class QuestionnaireService (
    private val process: IQuestionnaireProcess,
    private val factory: QuestionnaireRequestFactory,
    private val performanceManager: IPerformanceManager
) : IQuestionnaireService {

    /**
     * Forwarded unchanged to the process, and no performance transaction is touched here.
     */
    override fun cancelSetAnswersRequest() {
        process.cancelSetAnswersRequest()
    }

    override fun cancelGetQuestionnairesRequest() {
        process.cancelGetQuestionnairesRequest()
    }

    override fun getQuestionnairesAsync(calback: (questionnaires: Result<List<Questionnaire>, QuestionnaireError>) -> Unit) {

        // A new event is created for each call, so concurrent fetches each get their own
        // transaction.
        val originalTransaction = GetQuestionnairesPerformanceEvent()

        performanceManager.createTransaction(originalTransaction)

        process.getQuestionnairesAsync(
            callback = object : IQuestionnairesResult {
                override fun onGetQuestionnairesResponse(result: Result<List<Questionnaire>, QuestionnaireError>) {
                    // On the error path, the error's performanceError and exception are recorded
                    // on the transaction before the caller is notified, so the measured time ends
                    // before any callback work runs.
                    if (result.isError)
                    {
                        performanceManager.finishTransactionWithError(
                            originalTransaction,
                            result.error.performanceError,
                            result.error.exception)
                        calback(Error(error = result.error))
                    }
                    else
                    {
                        performanceManager.finishTransactionWithSuccess(originalTransaction)
                        // The value is rewrapped in a new Success instead of forwarding the
                        // original result object.
                        calback(Success(value = result.get()))
                    }
                }
            })
    }

    override fun setAnswersAsync(
        answers: List<QuestionnaireAnswer>,
        callback: (result: Result<Unit, QuestionnaireError>) -> Unit
    ) {

        val originalTransaction = SetQuestionnairesPerformanceEvent()

        performanceManager.createTransaction(originalTransaction)

        // The request is built after the transaction has started, so its construction counts
        // toward the measured time.
        val request = factory.makeQuestionnaireRequest(answers)

        process.setAnswersAsync(
            request = request,
            callback = object : IAnswersResult {
                override fun onSetAnswers(result: Result<Unit, QuestionnaireError>) {
                    // Same order as the fetch: finish the transaction first, then invoke the
                    // callback.
                    if (result.isError)
                    {
                        performanceManager.finishTransactionWithError(
                            originalTransaction,
                            result.error.performanceError,
                            result.error.exception)
                        callback(Error(error = result.error))
                    }
                    else
                    {
                        performanceManager.finishTransactionWithSuccess(originalTransaction)
                        callback(Success(value = Unit))
                    }
                }
            })
    }

}
