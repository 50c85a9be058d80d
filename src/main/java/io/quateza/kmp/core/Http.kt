package io.quateza.kmp.core

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.quateza.kmp.core.models.ClientException
import kotlinx.serialization.json.Json
import io.quateza.kmp.core.models.asClientException as responseAsClientException

/** What every KMP client's HTTP layer shares: the JSON setup, the user agent and response checks. */
object Http {

    val ktorConfigJson: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
    }

    /** The URL protocol a client was configured with ("http" or "https"); https when none is given. */
    fun protocol(protocol: String?): URLProtocol =
        if (protocol.isNullOrBlank()) URLProtocol.HTTPS else URLProtocol.createOrDefault(protocol)

    fun successful(response: HttpResponse): Boolean = response.status.isSuccess()

    @JvmName("isSuccessful")
    fun HttpResponse.successful(): Boolean = successful(this)

    fun hasStatus(response: HttpResponse, status: HttpStatusCode): Boolean = response.status == status

    suspend fun asClientException(response: HttpResponse, message: String? = null): ClientException =
        response.responseAsClientException(message)

    @JvmName("toClientException")
    suspend fun HttpResponse.asClientException(): ClientException = responseAsClientException()

    /** e.g. "MyApp/1.0 ChatClient/2.3 (Android 35)". */
    fun getUserAgent(
        platform: Platform,
        sdkName: String,
        sdkVersion: String,
        appName: String?,
        appVersion: String?,
    ): String = buildString {
        if (!appName.isNullOrBlank()) append(appName).append('/').append(appVersion.orEmpty()).append(' ')
        append(sdkName).append('/').append(sdkVersion)
        append(" (").append(platform.name).append(')')
    }
}
