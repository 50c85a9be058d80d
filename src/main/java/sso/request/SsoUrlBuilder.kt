/*
 * Configures the URL of an SSO authorization request. In each variant the first URLBuilder gets
 * the service's protocol, its host from clientHost and environment, and a fixed
 * /auth/v2/authorization path, and then clientId is added as a query parameter. The parameter goes
 * on the stored HttpRequestBuilder, so it lands on the URL being built only when the caller passes
 * that request's own url as first. Variants 0 to 7 each pick a different endpoint, and any other
 * value falls back to the 2FA method path.
 */
package sso.request

import com.lannotix.sso.client.remote.SsoApiServiceImpl
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

internal class SsoUrlBuilder(
    private val apiService: SsoApiServiceImpl,
    private val requestBuilder: HttpRequestBuilder,
    private val clientId: String,
    private val variant: Int
) : (URLBuilder, URLBuilder) -> Unit {
    override fun  invoke(first: URLBuilder, second: URLBuilder) {
        when (variant) {
            // Variant 0 targets the credentials endpoint of the 2FA first-authentication step.
            0 -> {
                // run brings clientProtocol, clientHost and environment into scope from
                // apiService; inside first.apply, protocol and host resolve to the URLBuilder,
                // which is the innermost receiver.
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        // The host is taken from the SsoApiServiceImpl companion function, called
                        // explicitly, rather than from the host property of the builder.
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        // path sets the builder's path segments to this single path, replacing any
                        // path already there.
                        path("/auth/v2/authorization/2fa/first-authentication/by-credentials")
                        requestBuilder.apply {
                            // parameter resolves to HttpRequestBuilder and appends to its URL
                            // parameters, so invoking this twice on the same request adds clientId
                            // twice.
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 1 targets the mobile Facebook authorization endpoint, with the same
            // protocol, host and clientId handling.
            1 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/mobile/facebook")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 2 targets the mobile Google authorization endpoint.
            2 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/mobile/google")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 3 targets the refresh-token authorization endpoint.
            3 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/by-refresh-token")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 4 targets the plain credentials endpoint, outside the 2fa path.
            4 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/by-credentials")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 5 targets the 2FA second-authentication step.
            5 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/2fa/second-authentication")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 6 targets the authenticator options endpoint.
            6 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/authenticator/options")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            // Variant 7 targets the authenticator verification endpoint.
            7 -> {
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/authenticator/verification")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
            else -> {
                // Any variant outside 0 to 7, negatives included, ends up on the 2FA method
                // endpoint.
                apiService.run {
                    first.apply {
                        protocol = Http.protocol (
                            clientProtocol
                        )
                        host = SsoApiServiceImpl.host ( clientHost, environment )
                        path("/auth/v2/authorization/2fa/method")
                        requestBuilder.apply {
                            parameter("clientId", clientId)
                        }
                    }
                }
            }
        }
    }
}
