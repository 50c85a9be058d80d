/*
 * Runs the questionnaire HTTP calls through the injected APIClient and turns each outcome into a
 * Result for the caller's listener. A fetch parses the response body into a questionnaire list,
 * while a submit hands the AnswersRequest to its endpoint and reports Unit on success. Server
 * failures are mapped through handleResponseFailure, using an error parsed from the failure
 * payload. Exceptions thrown out of the request call itself become certificate pinning or
 * unreachable errors. Each call is tagged with a fixed ID so that the matching cancel method can
 * target it.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire

import com.tallenix.http_client.APIClient
import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.endpoints.GetQuestionnairesEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.endpoints.SetAnswersEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireServerCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.json.formatter.AnswersFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.json.parser.QuestionnaireParser
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.json.parser.SetAnswersParser
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.Questionnaire
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.AnswersRequest
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The formatter and both parsers are created lazily and reused by every call on this instance.
 */
internal class QuestionnaireProcess
constructor(private val customClient: APIClient):
        IQuestionnaireProcess {

    override fun getQuestionnairesAsync(callback: IQuestionnairesResult) {

        val endpoint = GetQuestionnairesEndpoint()
        val parser = questionnaireParser
        // Exceptions thrown out of the request call are turned into error results below instead of
        // propagating, so the listener is still notified.
        try {
            customClient.request(
                tag = GET_QUESTIONNAIRES_REQUEST_ID,
                endpoint = endpoint,
                onSuccess = { success ->
                    val data = success.data
                    val result: Result<List<Questionnaire>, QuestionnaireError> = try {
                        // A response with no body is reported as an unexpected error instead of
                        // being passed to the parser.
                        if (data != null) {
                            val questionnaires = questionnaireParser.fromJson(data)
                            Success(value = questionnaires)
                        } else {
                            Error(
                                error = QuestionnaireUnexpectedError(
                                    message = "Error parsing response",
                                    exception = RuntimeException(
                                        "Trying to parse a response data that is null"
                                    )
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing becomes an unexpected error. When the
                        // exception message is null, it falls back to localizedMessage and then to
                        // an empty string.
                        Error(
                            error = QuestionnaireUnexpectedError(
                                message = e.message ?: e.localizedMessage ?: "",
                                exception = e
                            )
                        )
                    }
                    callback.onGetQuestionnairesResponse(result = result)
                },
                onFailure = { failure ->
                    callback.onGetQuestionnairesResponse(
                        result = Error(
                            error = failure.error.handleResponseFailure(parser.parseErrorFromJson(failure.error)
                            )
                        )
                    )
                })
        } catch (e: SSLPeerUnverifiedException) {
            // This catch must stay before the IOException catch, because
            // SSLPeerUnverifiedException is an IOException subclass and would otherwise be
            // reported as unreachable rather than as a pinning error.
            callback.onGetQuestionnairesResponse(
                result = Error(
                    error = QuestionnaireServerCertificatePinningError(
                        message = e.message ?: "",
                        exception = e
                    )
                )
            )
        } catch (e: IOException) {
            // Other I/O failures are reported as the server being unreachable. The message falls
            // back to toString, which always yields at least the exception class name.
            callback.onGetQuestionnairesResponse(
                result = Error(
                    error = QuestionnaireUnreachableError(
                        message = e.message ?: e.localizedMessage ?: e.toString(),
                        exception = e
                    )
                )
            )
        }
    }

    // Unlike the fetch, a successful response body is not read here: any success yields
    // Success(Unit).
    override fun setAnswersAsync(request: AnswersRequest, callback: IAnswersResult) {
        // The answers are handed to the endpoint together with the lazily created formatter.
        val endpoint = SetAnswersEndpoint(request, answersFormatter)
        val parser = setAnswersParser

        try {
            // On failure, SetAnswersParser decodes an error from the failure payload and
            // handleResponseFailure maps it into the reported QuestionnaireError.
            customClient.request(
                tag = SET_ANSWERS_REQUEST_ID,
                endpoint = endpoint,
                onSuccess = {
                    callback.onSetAnswers(
                        result = Success(value = Unit)
                    )
                },
                onFailure = {
                    callback.onSetAnswers(
                        result = Error(
                            error = it.error.handleResponseFailure(parser.parseErrorFromJson(it.error)
                            )
                        )
                    )
                })
        } catch (e: SSLPeerUnverifiedException) {
            // Same pinning and unreachable mapping as in the fetch, reported through onSetAnswers.
            callback.onSetAnswers(
                result = Error(
                    error = QuestionnaireServerCertificatePinningError(
                        message = e.message ?: "",
                        exception = e
                    )
                )
            )
        } catch (e: IOException) {
            callback.onSetAnswers(
                result = Error(
                    error = QuestionnaireUnreachableError(
                        message = e.message ?: e.localizedMessage ?: e.toString(),
                        exception = e
                    )
                )
            )
        }

    }

    // Cancels by the same tag that setAnswersAsync uses, so only the answers submission is
    // targeted.
    override fun cancelSetAnswersRequest() {
        customClient.cancel(SET_ANSWERS_REQUEST_ID)
    }

    // Uses the tag given to the fetch request in getQuestionnairesAsync.
    override fun cancelGetQuestionnairesRequest() {
        customClient.cancel(GET_QUESTIONNAIRES_REQUEST_ID)
    }

    // Fixed tags, each shared between one kind of request and its cancel method.
    private companion object {
        const val GET_QUESTIONNAIRES_REQUEST_ID = "com.tallenix.mobileid.sdk.services.GET_QUESTIONNAIRES"
        const val SET_ANSWERS_REQUEST_ID = "com.tallenix.mobileid.sdk.services.SET_ANSWERS"
    }

    // Lazy Properties

    private val answersFormatter by lazy { AnswersFormatter() }
    // Created on first use and then reused for every fetch made on this instance.
    private val questionnaireParser by lazy { QuestionnaireParser() }
    private val setAnswersParser by lazy { SetAnswersParser() }

}
