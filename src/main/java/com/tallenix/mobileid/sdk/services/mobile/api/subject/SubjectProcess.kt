/*
 * Sends subject add, update, delete and get requests through the injected APIClient and turns each
 * outcome into a Result passed to the caller's callback. Add, update and delete share one private
 * helper that expects a no-content body. Get repeats the same flow with a parser whose success
 * response carries a Subject. Each request is registered under a fixed name from the companion
 * object, and the cancel methods pass those same names to the client. Failures are sorted into
 * four kinds: validation errors from a parsed error body, unexpected errors for null data or parse
 * exceptions, pinning errors for SSLPeerUnverifiedException, and unreachable errors for other
 * IOExceptions thrown while issuing the request.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject

import com.tallenix.http_client.APIClient
import com.tallenix.http_client.endpoints.APIEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints.AddSubjectEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints.DeleteSubjectEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints.GetSubjectEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.subject.endpoints.UpdateSubjectEndpoint
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectServerCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectValidationError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.handleResponseFailure
import com.tallenix.mobileid.sdk.services.mobile.api.subject.json.formatter.SubjectFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.subject.json.parser.GetSubjectParser
import com.tallenix.mobileid.sdk.services.mobile.api.subject.json.parser.SubjectNoContentParser
import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.GetSubjectErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.GetSubjectSuccessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.SubjectErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.SubjectSuccessNoContentResponse

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

class SubjectProcess(customClient: APIClient) : ISubjectProcess {

    /**
     * Each name is passed both to apiClient.request and to apiClient.cancel, so a request and its
     * cancel method must keep using the same constant.
     */
    companion object {
        const val GET_SUBJECT_REQUEST = "com.tallenix.mobileid.sdk.services.GET_SUBJECT_REQUEST"
        const val ADD_SUBJECT_REQUEST = "com.tallenix.mobileid.sdk.services.ADD_SUBJECT_REQUEST"
        const val UPDATE_SUBJECT_REQUEST = "com.tallenix.mobileid.sdk.services.UPDATE_SUBJECT_REQUEST"
        const val DELETE_SUBJECT_REQUEST = "com.tallenix.mobileid.sdk.services.DELETE_SUBJECT_REQUEST"
    }

    /**
     * Parsers and the formatter are built on first use, so a caller that only reads subjects never
     * creates the no-content parser or the formatter.
     */
    private val subjectParser by lazy { GetSubjectParser() }
    private val subjectNoContentParser by lazy { SubjectNoContentParser() }
    private val apiClient = customClient

    private val subjectFormatter by lazy { SubjectFormatter() }

    /**
     * Shared by add, update and delete, whose success carries no data, so the result type is Unit;
     * the three specific callback types are all accepted here as IBaseSubjectResult<Unit>.
     */
    private fun requestAsync(
        requestName: String,
        endpoint: APIEndpoint,
        parser: SubjectNoContentParser,
        onResponse: IBaseSubjectResult<Unit>
    ) {
        // This try only covers exceptions thrown while apiClient.request is being called;
        // SSLPeerUnverifiedException is itself an IOException, so its catch must stay before the
        // IOException one or pinning failures would be reported as unreachable.
        try {
            apiClient.request(requestName, endpoint, { success ->
                val resultMobile: com.tallenix.mobileid.core.Result<Unit, SubjectError> = try {
                    // A success with null data is reported as an unexpected error instead of being
                    // handed to the parser.
                    val data = success.data
                    if (data != null) {
                        val messageResponse = parser.fromJson(data)
                        // A body that reaches the success path can still parse as an error
                        // response, which is turned into a validation error rather than a success.
                        when (messageResponse) {
                            is SubjectSuccessNoContentResponse ->
                                com.tallenix.mobileid.core.Success(Unit)
                            is SubjectErrorResponse -> {
                                // The exception exists only to carry the error's name, giving a
                                // message of the form "Subject error: " followed by that name.
                                val exception =
                                    RuntimeException(
                                        "Subject error: ${messageResponse.error.name}"
                                    )
                                com.tallenix.mobileid.core.Error(
                                    SubjectValidationError(
                                        messageResponse.error,
                                        exception
                                    )
                                )
                            }
                        }

                    } else {
                        com.tallenix.mobileid.core.Error(
                            SubjectUnexpectedError(
                                "Error parsing response",
                                RuntimeException("Trying to parse a response data that is null")
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from parsing is caught here, so the callback still receives
                    // exactly one result; the message falls back from message to localizedMessage
                    // to toString.
                    com.tallenix.mobileid.core.Error(
                        SubjectUnexpectedError(e.message ?: e.localizedMessage ?: e.toString(), e)
                    )
                }
                onResponse.onSubjectResponse(resultMobile)
            }, {
                // On failure the same parser reads the error payload, and handleResponseFailure on
                // that error picks the SubjectError to report.
                onResponse.onSubjectResponse(
                    com.tallenix.mobileid.core.Error(
                        it.error.handleResponseFailure(parser.parseErrorFromJson(it.error)
                        )
                    )
                )
            })
        } catch (e: SSLPeerUnverifiedException) {
            // Reported as a certificate pinning error, with the same message fallback chain as the
            // other cases.
            onResponse.onSubjectResponse(
                com.tallenix.mobileid.core.Error(
                    SubjectServerCertificatePinningError(
                        e.message ?: e.localizedMessage ?: e.toString(),
                        e
                    )
                )
            )
        } catch (e: IOException) {
            // Any other IOException raised while starting the request means the server could not
            // be reached.
            onResponse.onSubjectResponse(
                com.tallenix.mobileid.core.Error(
                    SubjectUnreachableError(
                        e.message ?: e.localizedMessage ?: e.toString(),
                        e
                    )
                )
            )
        }
    }

    /**
     * The shared formatter is handed to the endpoint together with the subject, so add and update
     * rely on the same instance.
     */
    override fun addAsync(request: Subject, callback: ISubjectAddResult) {
        val addEndpoint = AddSubjectEndpoint(request, subjectFormatter)
        requestAsync(ADD_SUBJECT_REQUEST, addEndpoint, subjectNoContentParser, callback)
    }

    /**
     * Uses ADD_SUBJECT_REQUEST, the same name addAsync registers with apiClient.request.
     */
    override fun cancelAddSubjectRequest() {
        apiClient.cancel(ADD_SUBJECT_REQUEST)
    }

    override fun cancelDeleteSubjectRequest() {
        apiClient.cancel(DELETE_SUBJECT_REQUEST)
    }

    override fun cancelGetSubjectRequest() {
        apiClient.cancel(GET_SUBJECT_REQUEST)
    }

    override fun cancelUpdateSubjectRequest() {
        apiClient.cancel(UPDATE_SUBJECT_REQUEST)
    }

    /**
     * Delete needs only the subject id and goes through the same no-content handling as add and
     * update.
     */
    override fun deleteAsync(
        id: String,
        callback: ISubjectDeleteResult
    ) {
        val deleteEndpoint = DeleteSubjectEndpoint(id)
        requestAsync(DELETE_SUBJECT_REQUEST, deleteEndpoint, subjectNoContentParser, callback)
    }

    /**
     * Repeats the requestAsync flow because the result type is Subject and the parser differs; a
     * change to error mapping in one path must be made in the other as well.
     */
    override fun getSubjectAsync(id: String, callback: ISubjectGetResult) {
        val subjectEndPoint = GetSubjectEndpoint(id)
        // Reading the lazy property once means both the success and failure lambdas use the same
        // parser instance.
        val parser = subjectParser
        try {
            apiClient.request(GET_SUBJECT_REQUEST, subjectEndPoint, { success ->
                val resultMobile: com.tallenix.mobileid.core.Result<Subject, SubjectError> = try {
                    val data = success.data
                    if (data != null) {
                        val messageResponse = parser.fromJson(data)
                        when (messageResponse) {
                            is GetSubjectSuccessResponse ->
                                com.tallenix.mobileid.core.Success(messageResponse.subject)
                            is GetSubjectErrorResponse -> {
                                val exception =
                                    RuntimeException(
                                        "Subject error: ${messageResponse.error.name}"
                                    )
                                com.tallenix.mobileid.core.Error(
                                    SubjectValidationError(
                                        messageResponse.error,
                                        exception
                                    )
                                )
                            }
                        }

                    } else {
                        com.tallenix.mobileid.core.Error(
                            SubjectUnexpectedError(
                                "Error parsing response",
                                RuntimeException("Trying to parse a response data that is null")
                            )
                        )
                    }
                } catch (e: Exception) {
                    com.tallenix.mobileid.core.Error(
                        SubjectUnexpectedError(e.message ?: e.localizedMessage ?: e.toString(), e)
                    )
                }
                // Called once per success callback, with whichever result the branches above
                // produced.
                callback.onSubjectResponse(resultMobile)
            }, {
                callback.onSubjectResponse(
                    com.tallenix.mobileid.core.Error(
                        it.error.handleResponseFailure(parser.parseErrorFromJson(it.error)
                        )
                    )
                )
            })
        } catch (e: SSLPeerUnverifiedException) {
            callback.onSubjectResponse(
                com.tallenix.mobileid.core.Error(
                    SubjectServerCertificatePinningError(
                        e.message ?: e.localizedMessage ?: e.toString(),
                        e
                    )
                )
            )
        } catch (e: IOException) {
            callback.onSubjectResponse(
                com.tallenix.mobileid.core.Error(
                    SubjectUnreachableError(
                        e.message ?: e.localizedMessage ?: e.toString(),
                        e
                    )
                )
            )
        }
    }

    /**
     * Same as addAsync apart from the endpoint and the request name, so cancelUpdateSubjectRequest
     * affects only requests started here.
     */
    override fun updateAsync(request: Subject, callback: ISubjectUpdateResult) {
        val updateEndpoint = UpdateSubjectEndpoint(request, subjectFormatter)
        requestAsync(UPDATE_SUBJECT_REQUEST, updateEndpoint, subjectNoContentParser, callback)
    }
}
