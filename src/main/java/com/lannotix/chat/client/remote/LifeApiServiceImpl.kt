/*
 * Builds Ktor requests for three remote endpoints: searching users by nickname prefix, looking up
 * user details from a list of user ids, and posting reward accrual transactions. Each method
 * builds its URL the same way: an optional protocol override, a host from the companion's host
 * function, and a path from LifeApiService's companion. It then adds a bearer token read from the
 * helper on every call. Each method returns the raw HttpResponse and does not check its status, so
 * callers must read the result themselves.
 */
package com.lannotix.chat.client.remote

import com.lannotix.chat.client.ChatClientManagerHelper
import com.lannotix.chat.client.cache.SettingsManager
import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.chat.models.UserIDsRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.quateza.kmp.core.Environment

class LifeApiServiceImpl(
    private val helper: ChatClientManagerHelper,
    settingsManager: SettingsManager,
    private val httpClient: HttpClient,
    internal val environment: Environment?,
    internal val clientProtocol: String?,
    internal val clientHost: String?,
) : LifeApiService {

    override suspend fun searchUsers(
        nicknameStartWith: String,
        limit: Int,
        next: String
    ): HttpResponse {
        return httpClient.request {
            url({
                // The protocol is only set when clientProtocol is non-null; otherwise the URL
                // builder keeps its default.
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = LifeApiServiceImpl.host(clientHost, environment)
                path(LifeApiService.PATH_SEARCH_USERS())

                // All three query parameters are always appended, and limit is sent as its decimal
                // text, so 20 becomes "20".
                parameters.append("nicknameStartWith", nicknameStartWith)
                parameters.append("limit", limit.toString())
                parameters.append("next", next)
            })
            // The token is read on every request, so a token the helper replaces later is used
            // without rebuilding this service.
            header(
                HttpHeaders.Authorization,
                "Bearer ${helper.getAccessToken()}"
            )
            method = HttpMethod.Get
        }
    }

    override suspend fun getUserDetailsByUserIds(
        userIDsRequest: UserIDsRequest
    ): HttpResponse = httpClient.request {
        url({
            clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
            host = LifeApiServiceImpl.host(clientHost, environment)
            path(LifeApiService.PATH_USER_DETAILS())

        })
        // Marks the body as JSON; how setBody serializes the request depends on how the HttpClient
        // is configured.
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        header(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        setBody(userIDsRequest)
        method = HttpMethod.Post
    }

    override suspend fun postAccrualTransaction(
        accrualTransactionRequest: AccrualTransactionRequest
    ): HttpResponse = httpClient.request {
        url({
            clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
            host = LifeApiServiceImpl.host(clientHost, environment)
            path(LifeApiService.PATH_REWARDS_ACCRUAL())

        })
        header(HttpHeaders.ContentType, ContentType.Application.Json)
        header(HttpHeaders.Authorization, "Bearer ${helper.getAccessToken()}")
        setBody(accrualTransactionRequest)
        method = HttpMethod.Post
    }

    /**
     * A null or empty clientHost both fall back to the environment's host, and any environment
     * other than STAGING, including null, gives SERVER_PROD; a non-empty value wins regardless of
     * environment, so host("h", STAGING) returns "h".
     */
    companion object {
        // Falls back to the environment's default host when no client host is configured.
        internal fun host(clientHost: String?, environment: Environment?): String =
            if (clientHost.isNullOrEmpty()) LifeApiService.getHost(environment) else clientHost
    }
}
