/*
 * Builds the HTTP headers for an SSO request: the integer variant picks one call to
 * SsoApiServiceImpl.getHeaders, and every name/value pair that call returns is appended to a Ktor
 * HeadersBuilder. The class is itself a function from HeadersBuilder to Unit, so an instance can
 * be passed wherever such a function is expected, and nothing is written until it is invoked. The
 * same three nullable strings go into different getHeaders arguments depending on the variant, so
 * one constructor value can become a language, guest id, guest token, access token or analytics
 * header. Origin, the getDataVisorToken result and gaClientId are read from apiService each time
 * the instance is invoked, not when it is constructed.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Each instance represents a set of headers to be configured for a request.
 * The variant index corresponds to the configuration to apply.
 */
internal class HeadersConfigurer(
    val apiService: SsoApiServiceImpl,
    val clientVersion: String?,
    val authToken: String?,
    val language: String?,
    val variant: Int
) : (HeadersBuilder) -> Unit {
    /**
     * Writes headers into the given builder on every call and keeps no state of its own, so
     * invoking one instance twice on the same builder appends each header a second time.
     */
    override fun invoke(headers: HeadersBuilder) {
        // Inside with, append resolves to HeadersBuilder.append, which adds a value alongside any
        // value already stored under that name instead of replacing it.
        with(headers) {
            // Every branch passes origin, clientVersion as apaVersion, JSON as accept, and the
            // current getDataVisorToken result (null when clientManagerHelper is null). Branches
            // differ only in where authToken and language go and in any extra header. For example,
            // with authToken "t" and language "en", variant 3 sends "t" as ecAccessToken and "en"
            // as language, while variant 19 sends "t" as language and adds Accept-Language "en".
            when (variant) {
                // Variant 0 treats authToken as a guest id. It sends no ecAccessToken and no
                // language argument; the language only appears through the Accept-Language header
                // added after the loop.
                0 -> {
                    // getHeaders is given named arguments only, so any parameter left out here
                    // takes its default value.
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        accept = ContentType.Application.Json,
                        guestId = authToken,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        // Each returned pair supplies the header name as first and the value as
                        // second.
                        append(it.first, it.second)
                    }

                    // Accept-Language is appended after the getHeaders pairs and only when
                    // language is non-null; an empty string is still appended.
                    language?.let {
                        append(HttpHeaders.AcceptLanguage, it)
                    }
                }

                // Variant 1 is the common mapping: authToken becomes ecAccessToken and language is
                // passed as language. Variants 2 to 6, 10, 13, 14, 16, 17, 20 to 25, 27 and the
                // else branch pass the same arguments, so they produce the same headers as this
                // branch.
                1 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                2 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                3 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                4 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                5 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                6 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 7 keeps authToken as ecAccessToken but passes the language constructor
                // value as guestId and passes no language argument. With language "g1", "g1"
                // reaches getHeaders as the guest id.
                7 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        accept = ContentType.Application.Json,
                        guestId = language,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 8 is variant 7 plus an x-ga-client-id header taken from
                // apiService.gaClientId.
                8 -> {
                    // The header is written only when gaClientId is non-null, and before the
                    // getHeaders pairs. If getHeaders also returns x-ga-client-id, the builder
                    // keeps both values.
                    apiService.gaClientId?.let {

                        append("x-ga-client-id", it)
                    }
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        accept = ContentType.Application.Json,
                        guestId = language,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 9 passes the language constructor value as guestToken rather than
                // guestId, with authToken still as ecAccessToken and no language argument.
                9 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        accept = ContentType.Application.Json,
                        guestToken = language,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                10 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 11 is the variant 1 mapping with the x-ga-client-id header from
                // apiService.gaClientId written first when that id is non-null.
                11 -> {
                    apiService.gaClientId?.let {

                        append("x-ga-client-id", it)
                    }
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 12 uses the same mapping as variant 0: authToken as guestId, with
                // Accept-Language added afterwards from a non-null language.
                12 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        accept = ContentType.Application.Json,
                        guestId = authToken,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }

                    language?.let {
                        append(HttpHeaders.AcceptLanguage, it)
                    }
                }
                // Same arguments as variant 1.
                13 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                14 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 15 passes authToken as ecAccessToken, passes no language argument, and
                // uses the language constructor value as the GA client id instead of
                // apiService.gaClientId.
                15 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }

                    // isNullOrEmpty skips both null and "", so an empty value never produces an
                    // x-ga-client-id header here, unlike the ?.let checks in other branches. The
                    // smart cast after this check lets language be passed as a non-null String.
                    // The header follows the getHeaders pairs, while variants 8, 11 and 18 write
                    // it before them.
                    if (!language.isNullOrEmpty()) {
                        append("x-ga-client-id", language)
                    }
                }
                // Same arguments as variant 1.
                16 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                17 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 18 builds the same headers as variant 11: the optional gaClientId header
                // first, then the variant 1 mapping.
                18 -> {
                    apiService.gaClientId?.let {

                        append("x-ga-client-id", it)
                    }
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 19 passes authToken as the language argument and sends no ecAccessToken.
                // The language constructor value is used only for the Accept-Language header
                // below.
                19 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        language = authToken,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }

                    // Added only when language is non-null. For example, authToken "fr" and
                    // language null give getHeaders language "fr" and no Accept-Language header
                    // from this step.
                    language?.let {
                        append(HttpHeaders.AcceptLanguage, it)
                    }
                }
                // Same arguments as variant 1.
                20 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                21 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                22 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                23 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                24 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                25 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Variant 26 uses the same mapping as variant 7: the language constructor value
                // goes in as guestId, authToken as ecAccessToken, and no language argument is
                // passed.
                26 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        accept = ContentType.Application.Json,
                        guestId = language,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                // Same arguments as variant 1.
                27 -> {
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        append(it.first, it.second)
                    }
                }
                else -> {
                    // Any variant not listed, including negative numbers and values above 27,
                    // falls back to the variant 1 mapping, so an unknown variant never throws and
                    // still sends ecAccessToken and language.
                    SsoApiServiceImpl.getHeaders(
                        origin = apiService.origin,
                        apaVersion = clientVersion,
                        ecAccessToken = authToken,
                        language = language,
                        accept = ContentType.Application.Json,
                        dataVisorToken = apiService.clientManagerHelper?.getDataVisorToken(),
                    ).forEach {
                        // As in every branch, the pairs are appended in the order getHeaders
                        // returns them.
                        append(it.first, it.second)
                    }
                }
            }
        }

    }
}
