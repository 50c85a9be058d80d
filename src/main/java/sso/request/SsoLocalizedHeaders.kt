/*
 * Appends SSO headers to a Ktor HeadersBuilder, built by the service host's getHeaders with a JSON
 * content type and the DataVisor token from the client manager helper. Variant 0 calls getHeaders
 * without the language and adds Accept-Language itself only when language is non-null. Every other
 * variant passes language as the first getHeaders argument instead.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class SsoLocalizedHeaders(
    private val apiService: SsoApiServiceImpl,
    private val language: String?,
    private val variant: Int
) : (HeadersBuilder) -> Unit {
    /**
     * This constructor takes its arguments in the other order and fixes variant at 2, which falls
     * into the else branch.
     */
    constructor(
        language: String?,
        apiService: SsoApiServiceImpl
    ) : this(apiService, language, 2)
    override fun  invoke(headers: HeadersBuilder) {
        when (variant) {
            0 -> {
                SsoApiServiceImpl.run { apiService.host.getHeaders( headerContentType = ContentType.Application.Json, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken()) }
                    .forEach { headers.append(it.first, it.second) }
                language?.let {
                    headers.append(HttpHeaders.AcceptLanguage, language)
                }
            }
            1 -> {
                SsoApiServiceImpl.run { apiService.host.getHeaders( language, headerContentType = ContentType.Application.Json, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken()) }
                    .forEach { headers.append(it.first, it.second) }
            }
            else -> {
                SsoApiServiceImpl.run { apiService.host.getHeaders( language, headerContentType = ContentType.Application.Json, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken()) }
                    .forEach { headers.append(it.first, it.second) }
            }
        }
    }
}
