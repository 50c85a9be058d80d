/*
 * Builds the URL for one of many SSO user-management calls, chosen by an integer route index that
 * is fixed at construction. Every branch writes the same protocol and host from the service's
 * client settings and environment, and the branches differ only in the path. The path puts
 * identifier into a /um/v2/users or /um/v2/usernames template, passes it to an SsoApiService path
 * function, or uses it as the whole path. Several indices give the same path, and any index
 * outside 0 to 20 falls through to a social OTP authorization path.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/**
 * identifier is put into the path string as it is, and routeIndex picks the template. For example,
 * routeIndex 5 with identifier u1 gives the path /um/v2/users/u1/username-change-keys.
 */
internal class SsoUrlBuilder2(
    val service: SsoApiServiceImpl,
    val identifier: String,
    val routeIndex: Int,
) :
    Function2<URLBuilder, URLBuilder, Unit> {
    // routeIndex selects which SSO endpoint path is built for the identifier
    override fun invoke(builder: URLBuilder, it: URLBuilder) = when (routeIndex) {
        // Index 0 adds /id-token after the user segment.
        0 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/id-token")
        }

        // Index 1 is the only branch that uses the usernames prefix instead of users.
        1 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/usernames/${identifier}")
        }

        // Indices 2, 3, 4, 10 and 11 all give the bare /um/v2/users/{identifier} path, so the URL
        // these five build is the same.
        2 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}")
        }

        3 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}")
        }

        4 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}")
        }

        // Index 5 is the only one that adds the username-change-keys suffix.
        5 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/username-change-keys")
        }

        // Indices 6 and 9 both take their path from SsoApiService.PATH_SHIPPING_ADDRESS, so their
        // URLs match for the same identifier.
        6 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(SsoApiService.PATH_SHIPPING_ADDRESS(identifier))
        }

        // Indices 7 and 14 both give /um/v2/users/{identifier}/otp.
        7 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/otp")
        }

        // Indices 8 and 13 both give the travel-doc path for the identifier.
        8 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/travel-doc")
        }

        9 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(SsoApiService.PATH_SHIPPING_ADDRESS(identifier))
        }

        10 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}")
        }

        11 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}")
        }

        // Indices 12 and 17 both build their path with SsoApiService.PATH_FAVOURITE_MEMBERS, so
        // they give the same URL.
        12 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(SsoApiService.PATH_FAVOURITE_MEMBERS(identifier))
        }

        13 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/travel-doc")
        }

        14 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/otp")
        }

        // Index 15 is the only branch with no template: identifier is used as the whole path, so
        // the caller must pass the full path string.
        15 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(identifier)
        }

        // Indices 16 and 18 each have a suffix that no other index uses, merge-eligibility and
        // phone-verification-required.
        16 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/merge-eligibility")
        }

        17 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(SsoApiService.PATH_FAVOURITE_MEMBERS(identifier))
        }

        18 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/um/v2/users/${identifier}/phone-verification-required")
        }

        // Indices 19 and 20 also get their paths from SsoApiService functions, one for
        // authenticator registration options and one for passkey deletion.
        19 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(SsoApiService.PATH_AUTHENTICATOR_REGISTRATION_OPTIONS(identifier))
        }

        20 -> {
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path(SsoApiService.PATH_DELETE_PASSKEY(identifier))
        }

        else -> {
            // Any index not listed above, negative ones included, ends up here and puts identifier
            // into the social OTP path under /auth/v2 rather than /um/v2.
            builder.protocol = Http.protocol(service.clientProtocol)
            builder.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
            builder.path("/auth/v2/authorization/social/${identifier}/otp")
        }

    }
}
