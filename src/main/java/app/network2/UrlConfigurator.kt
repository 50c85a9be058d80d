package app.network2

import app.sso.callbacks.StringArgLambda

import com.lannotix.avalon.client.remote.AvalonApiServiceImpl
import com.lannotix.sso.client.remote.SsoApiServiceImpl

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

/**
 * Two URL configurators via [kind]:
 *   - 0: Avalon API configurator (adds headers built from the token).
 *   - 1: SSO token check (builds the URL of the Google tokeninfo endpoint).
 */
class UrlConfigurator(
    @JvmField val requestBuilder: HttpRequestBuilder,
    @JvmField val token: String,
    @JvmField val kind: Int,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(urlBuilder: URLBuilder, otherUrlBuilder: URLBuilder) {
        // Any kind other than 0 takes the token check branch.
        when (kind) {
            0 -> {
                // Avalon
                val companion = AvalonApiServiceImpl.Companion
                // Mode 0 only adds headers and leaves both URL builders untouched.
                requestBuilder.headers { StringArgLambda(token, 14)(this) }
            }
            else -> {
                val companion = SsoApiServiceImpl.Companion
                // The scheme, host and path are fixed here and do not depend on any service
                // environment.
                urlBuilder.protocol = URLProtocol.HTTPS
                urlBuilder.host = "www.googleapis.com"
                urlBuilder.path("/oauth2/v3/tokeninfo")
                // The token is sent as the id_token query parameter.
                requestBuilder.parameter("id_token", token)
            }
        }
    }
}
