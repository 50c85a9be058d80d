/*
 * Sends HTTP requests against the subclass's baseUrl and turns failed responses into
 * ClientException. doApi gets a fresh client from HttpHelper, builds the URL with apiPath and the
 * headers with checkAuth, attaches any JSON body, and decodes the response as the requested type.
 * A ResponseException goes through errorHandler. When a KeyValueStore is present, a 401 or 403
 * also clears that store. Every call closes its own client in finally, so nothing is kept between
 * requests.
 */
package com.tallevel.litecore.network.core

import com.tallevel.litecore.common.DateUtil
import com.tallevel.litecore.common.DeviceUtil
import com.tallevel.litecore.models.network.GenericErrorResponse
import com.tallevel.litecore.storage.KeyValueStore
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

abstract class BaseNetwork(
    open val keyValueStore: KeyValueStore? = null,
    open val deviceUtil: DeviceUtil? = null
) {

    private val httpHelper = HttpHelper()
    abstract val baseUrl: String
    private val mutex = Mutex()
    private val tokenPrefix = "Sdk "

    private fun URLBuilder.apiPath(
        path: String,
        queryParams: Map<String, String>,
        block: URLBuilder.() -> Unit
    ) {
        takeFrom(baseUrl)
        // The path is concatenated straight after the additional path with no separator added, so
        // callers supply their own leading slash. The result replaces any path carried by baseUrl.
        encodedPath = NetworkConfig.getAdditionalPath() + path
        val parameters = parameters
        // append keeps repeated keys, and the caller's block runs afterwards so it can still
        // change anything set here.
        queryParams.forEach { (key, value) -> parameters.append(key, value) }
        block()
    }

    private fun HeadersBuilder.checkAuth(block: HeadersBuilder.() -> Unit) {
        keyValueStore?.let {
            // With a store, the header is always sent; a missing token yields the bare prefix "Sdk
            // ".
            append(HttpHeaders.Authorization, tokenPrefix + (it.getToken() ?: ""))
        }
        block()
    }

    private suspend fun errorHandler(
        e: ResponseException,
        retryOnAuthFailure: Boolean
    ): ClientException {
        val errorResponse = e.response
        val errorCode = errorResponse.status.value
        // Falls back to the raw body when it cannot be read as a GenericErrorResponse
        val clientException = try {
            // The message is always the raw body text, while errorBody comes from the parsed
            // GenericErrorResponse when parsing succeeds.
            val errorBody = errorResponse.body<GenericErrorResponse>().getErrorBody()
            ClientException(
                errorCode = errorCode,
                message = errorResponse.body<String>(),
                errorBody = errorBody,
            )
        } catch (t: Throwable) {
            val errorBody = errorResponse.body<String>()
            ClientException(
                errorCode = errorCode,
                message = errorResponse.body<String>(),
                errorBody = errorBody,
            )
        }

        // Without a store there is no session to end, so the parsed error is returned as it is.
        if (keyValueStore == null) return clientException

        // An unauthorized response ends the session and clears the stored data
        return if (isUnauthorizedErrorCode(errorCode)) {
            // The server's error body is replaced by a fixed marker, so callers see the same
            // errorBody for every 401 or 403.
            val clientException = ClientException(
                errorCode = errorCode,
                message = errorResponse.body<String>(),
                errorBody = "SESSION_TIMEOUT",
            )
            keyValueStore?.cleanStorage()
            clientException
        } else {
            clientException
        }
    }

    private fun isAccessTokenExpired(): Boolean {
        val accessTokenExpiry = keyValueStore?.getAccessTokenExpiry()
        if (accessTokenExpiry.isNullOrEmpty()) return false
        // A null answer from DateUtil, like an absent or empty expiry, counts as not expired.
        return DateUtil.isCurrentDateTimeLaterThanDateTime(accessTokenExpiry) ?: false
    }

    private fun isUnauthorizedErrorCode(code: Int): Boolean {
        // 403 is treated the same as 401, so a forbidden response also ends the session.
        return listOf(401, 403).contains(code)
    }

    /**
     * Sends one request to [path] under the base URL, with the authorization header when this API has
     * a store, the [body] as JSON, and reads the response as [responseType]. A response of 300 or above
     * comes back as the ClientException that errorHandler makes of it.
     */
    internal suspend fun <T> doApi(
        method: HttpMethod,
        path: String,
        responseType: TypeInfo,
        body: Any? = null,
        bodyType: TypeInfo? = null,
        queryParams: Map<String, String> = emptyMap(),
        retryOnAuthFailure: Boolean = false,
        urlBlock: URLBuilder.() -> Unit = DoApiUrlBlock,
        headersBlock: HeadersBuilder.() -> Unit = DoApiHeadersBlock
    ): T {
        // The getter builds a new HttpClient on each access, so this call owns the instance and
        // must close it.
        val client = httpHelper.client
        try {
            val response = client.request {
                this.method = method
                url { apiPath(path, queryParams, urlBlock) }
                headers { checkAuth(headersBlock) }
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    // Without bodyType the runtime class is used, which drops generic arguments; a
                    // List<Foo> body would be described only as List.
                    setBody(body, bodyType ?: TypeInfo(body::class))
                }
            }
            // The body is fully decoded before finally closes the client, because the return value
            // is evaluated first.
            return response.body(responseType)
        } catch (e: ResponseException) {
            // Only ResponseException is converted, so timeouts and I/O failures reach the caller
            // unchanged.
            throw errorHandler(e, retryOnAuthFailure)
        } finally {
            client.close()
        }
    }
}
