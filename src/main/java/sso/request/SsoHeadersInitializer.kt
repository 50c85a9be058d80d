/*
 * Builds the headers of an SSO request as a function applied to a Ktor HeadersBuilder. The integer
 * kind picks a variant, and each variant calls the shared getHeaders with the service origin and
 * access token, then appends every returned pair. Variants differ in whether they pass the
 * language, the JSON content type and the DataVisor token from clientManagerHelper, and in the
 * extra headers they add.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Fills the headers of an SSO request; [kind] selects which header set is built.
 */
internal class SsoHeadersInitializer(
    private val service: SsoApiServiceImpl,
    private val accessToken: String?,
    private val language: String?,
    private val kind: Int
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        when (kind) {
            0, 5 -> {
                for ((key, value) in SsoApiServiceImpl.getHeaders(
                    service.origin,
                    accessToken,
                    contentType = ContentType.Application.Json,
                    dataVisorToken = service.clientManagerHelper?.getDataVisorToken()
                )) {
                    // append adds a value rather than replacing one, so a key already in the
                    // builder ends up with both values.
                    builder.append(key, value)
                }
                // Kinds 0 and 5 add Accept-Language themselves after the shared headers instead of
                // passing it to getHeaders; a null language adds nothing.
                language?.let {
                    builder.append(HttpHeaders.AcceptLanguage, it)
                }
            }
            // Kind 1 passes no content type, so the content type is whatever getHeaders does
            // without that argument.
            1 -> for ((key, value) in SsoApiServiceImpl.getHeaders(
                service.origin,
                accessToken,
                language,
                dataVisorToken = service.clientManagerHelper?.getDataVisorToken()
            )) {
                builder.append(key, value)
            }
            // Kind 4 passes no DataVisor token, so clientManagerHelper is never consulted here.
            4 -> {
                for ((key, value) in SsoApiServiceImpl.getHeaders(
                    service.origin,
                    accessToken,
                    language,
                    contentType = ContentType.Application.Json
                )) {
                    builder.append(key, value)
                }
                // The skip flag is appended after the shared headers.
                builder.append("x-aa-skipagencyvalidation", "skip")
            }
            9 -> {
                // Kinds 9 and 10 send no language: this client's getHeaders has no phone-country header.
                for ((key, value) in SsoApiServiceImpl.getHeaders(
                    service.origin,
                    accessToken,
                    contentType = ContentType.Application.Json,
                    dataVisorToken = service.clientManagerHelper?.getDataVisorToken()
                )) {
                    builder.append(key, value)
                }
                // The GA client id is added only when non-null.
                service.gaClientId?.let {
                    builder.append("x-ga-client-id", it)
                }
            }
            10 -> {
                // Kind 10 builds the same headers as kind 9 but appends the GA client id first, so
                // only the header order differs.
                service.gaClientId?.let {
                    builder.append("x-ga-client-id", it)
                }
                for ((key, value) in SsoApiServiceImpl.getHeaders(
                    service.origin,
                    accessToken,
                    contentType = ContentType.Application.Json,
                    dataVisorToken = service.clientManagerHelper?.getDataVisorToken()
                )) {
                    builder.append(key, value)
                }
            }
            else -> for ((key, value) in SsoApiServiceImpl.getHeaders(
                service.origin,
                accessToken,
                language,
                contentType = ContentType.Application.Json,
                dataVisorToken = service.clientManagerHelper?.getDataVisorToken()
            )) {
                // Every other kind, including negative values, passes all four arguments.
                builder.append(key, value)
            }
        }
    }
}
