package io.quateza.kmp.core.models

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The error body a service returns: its `code` and `message`. */
@Serializable
data class ErrorBody(
    @SerialName("code") val eCode: String? = null,
    @SerialName("message") val eDescription: String? = null,
) {
    val code: String? get() = eCode
    val message: String? get() = eDescription
}

/**
 * The one exception every KMP client throws: a message, an error code, the service's error body
 * and the HTTP status when a response caused it.
 */
open class ClientException(
    message: String? = null,
    val errorCode: String? = null,
    val errorBody: ErrorBody? = null,
    val httpStatusCode: Int? = null,
    val errorString: String? = null,
    val statusCode: Int? = httpStatusCode,
    cause: Throwable? = null,
    /** The URL of the request that failed, when a response caused it. */
    val httpURl: String? = null,
) : Exception(message ?: errorBody?.message ?: errorCode, cause) {

    /** The litecore form: the HTTP status, the response text, and the service's error code. */
    constructor(errorCode: Int, message: String?, errorBody: String?) :
        this(message = message, errorCode = errorBody, httpStatusCode = errorCode, errorString = message)

    constructor(_message: String?) : this(message = _message)

    val code: String? get() = errorCode

    /** Names the wrapped cause too, whose class name callers look for (SsoViewModel.isNetworkError). */
    override fun toString(): String = cause?.let { "${super.toString()} ($it)" } ?: super.toString()

    companion object {
        /** Receives every error that a client's coroutine handler catches; the app may replace it. */
        var listener: (Throwable) -> Unit = { }
    }
}

/** Wraps any throwable as a ClientException, keeping one that already is. */
fun Throwable.asClientException(): ClientException =
    this as? ClientException ?: ClientException(message = message, cause = this)

fun Throwable.toClientException(): ClientException = asClientException()

/** Builds the exception for a failed response from its status and its error body. */
suspend fun HttpResponse.asClientException(message: String? = null): ClientException {
    val text = runCatching { bodyAsText() }.getOrNull()
    val body = text?.let { runCatching { ClientExceptionJsonSerializer.decodeFromString(ErrorBody.serializer(), it) }.getOrNull() }
    return ClientException(
        message = message ?: "${call.request.url} failed with ${status.value}",
        errorCode = body?.code,
        errorBody = body,
        httpStatusCode = status.value,
        errorString = text,
        httpURl = call.request.url.toString(),
    )
}
