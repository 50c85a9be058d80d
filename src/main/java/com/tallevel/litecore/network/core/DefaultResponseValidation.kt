/*
 * Converts a response with status 300 or above into the matching Ktor exception type carrying the
 * body text. It marks the saved call so the same call is not validated a second time.
 */
package com.tallevel.litecore.network.core

import io.ktor.client.call.save
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.utils.io.charsets.MalformedInputException

/**
 * Throws a [ResponseException] for a response with status 300 or above that has not been
 * validated yet.
 */
internal suspend fun defaultResponseValidation(response: HttpResponse) {
    val statusCode = response.status.value

    val originCall = response.call

    if (statusCode < 300) return
    if (originCall.attributes.contains(validationMarkKey)) return

    // save() buffers the body, so it can be read here and read again from the exception's response
    // later.
    val clientCall = originCall.save()
    clientCall.attributes.put(validationMarkKey, Unit)
    val clientResponse = clientCall.response

    // An undecodable body becomes placeholder text, so the status-based exception is still thrown.
    val exceptionResponseText = try {
        clientResponse.bodyAsText()
    } catch (cause: MalformedInputException) {
        "<body failed decoding>"
    }

    // For example, 404 gives ClientRequestException, and a status of 600 or above gives a plain
    // ResponseException.
    throw when (statusCode) {
        in 300..399 -> RedirectResponseException(clientResponse, exceptionResponseText)
        in 400..499 -> ClientRequestException(clientResponse, exceptionResponseText)
        in 500..599 -> ServerResponseException(clientResponse, exceptionResponseText)
        else -> ResponseException(clientResponse, exceptionResponseText)
    }
}
