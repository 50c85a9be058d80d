/*
 * Fills a Ktor HeadersBuilder for one SSO request, with variant choosing which getHeaders slot
 * each of the four string fields goes into and which extra headers follow. The field names do not
 * match their use in each branch. For example, locale fills the authorization slot in variants 0
 * and 6 and in the default branch, while language becomes an OTP token, nonce, authorization value
 * or GA client id depending on the branch. Every branch sends a JSON content type and the
 * DataVisor token from the client manager helper.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class SsoRequestHeaders(
    private val apiService: SsoApiServiceImpl,
    private val authenticatorToken: String,
    private val clientId: String,
    private val locale: String,
    private val language: String,
    private val variant: Int
) : (HeadersBuilder) -> Unit {
    override fun  invoke(headers: HeadersBuilder) {
        when (variant) {
            0 -> {
                // authenticatorToken and clientId go in positionally and locale fills
                // authorization; language follows as a separately appended OTP verification token
                // header.
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, clientId, headerContentType = ContentType.Application.Json, headerAuthorization = locale, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
                headers.append("x-mobile-otp-verification-token", language)
            }
            1 -> {
                // Variant 1 sends language in the nonce slot rather than as authorization.
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, clientId, headerLanguage = locale, headerContentType = ContentType.Application.Json, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(), headerNonce = language ) }
                    .forEach { headers.append(it.first, it.second) }
            }
            // Variants 2 and 3 build identical headers, both with language as the authorization
            // value.
            2 -> {
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, clientId, headerLanguage = locale, headerContentType = ContentType.Application.Json, headerAuthorization = language, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
            }
            3 -> {
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, clientId, headerLanguage = locale, headerContentType = ContentType.Application.Json, headerAuthorization = language, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
            }
            4 -> {
                // Unlike variant 0, the OTP verification token here goes through getHeaders' own
                // parameter rather than a raw append.
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, clientId, headerLanguage = locale, headerContentType = ContentType.Application.Json, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(), headerOTPVerificationToken = language ) }
                    .forEach { headers.append(it.first, it.second) }
            }
            5 -> {
                // an empty token is sent as absent
                val token = if (authenticatorToken.isNotEmpty()) authenticatorToken else null
                // clientId and locale take the two positional slots here, and the possibly null
                // token fills headerLanguage; for example, authenticatorToken "" gives
                // headerLanguage = null.
                SsoApiServiceImpl.run { apiService.host.getHeaders(clientId, locale, headerLanguage = token, headerContentType = ContentType.Application.Json, headerAuthorization = language, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
                // The GA client id comes from the service, not from a field, and is added only
                // when the service has one.
                apiService.gaClientId?.let { headers.append("x-ga-client-id", it) }
            }
            6 -> {
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, clientId, headerContentType = ContentType.Application.Json, headerAuthorization = locale, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
                // In this variant language carries the GA client id, and an empty value adds no
                // header.
                if (language.isNotEmpty()) { headers.append("x-ga-client-id", language) }
            }
            7 -> {
                // These two headers are appended before the getHeaders output, so they come first
                // in the builder; the authenticator token is appended even when empty.
                apiService.gaClientId?.let { headers.append("x-ga-client-id", it) }
                headers.append("x-aa-authenticator-verification-token", authenticatorToken)
                SsoApiServiceImpl.run { apiService.host.getHeaders(clientId, locale, headerLanguage = language, headerContentType = ContentType.Application.Json, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
            }
            else -> {
                // The default branch puts clientId in headerLanguage and locale in authorization.
                SsoApiServiceImpl.run { apiService.host.getHeaders(authenticatorToken, headerLanguage = clientId, headerContentType = ContentType.Application.Json, headerAuthorization = locale, dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken() ) }
                    .forEach { headers.append(it.first, it.second) }
                // language is a non-null String, so Accept-Language is appended whenever this
                // branch runs, even with an empty value.
                if (language != null) { headers.append(HttpHeaders.AcceptLanguage, language) }
            }
        }
    }
}
