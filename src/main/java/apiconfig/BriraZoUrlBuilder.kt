/*
 * Points a Ktor URLBuilder at one endpoint of the BriraZo gateway on the payment service, chosen
 * by kind. Each branch sets the protocol from the service's client protocol and the host from the
 * payment companion's host lookup, which is given the service's client host and environment. It
 * then sets the path, and only the path differs between branches.
 */
package apiconfig

import com.lannotix.payment.client.remote.PaymentApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

internal class BriraZoUrlBuilder(
    private val service: PaymentApiServiceImpl,
    private val kind: Int,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(url: URLBuilder, path: URLBuilder) {
        val companion = PaymentApiServiceImpl.Companion
        // Kind 0 gives account-balance, 1 fetch-balance, 2 unlink-account and 3 link-account; any
        // other value, such as 4 or -1, falls through to uid-token.
        when (kind) {
            0 -> {
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = companion.host(service.clientHost, service.environment)
                url.path("api/v1/galaxy/gateway/brirazo/account-balance")
            }
            1 -> {
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = companion.host(service.clientHost, service.environment)
                url.path("api/v1/galaxy/gateway/brirazo/fetch-balance")
            }
            2 -> {
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = companion.host(service.clientHost, service.environment)
                url.path("api/v1/galaxy/gateway/brirazo/unlink-account")
            }
            3 -> {
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = companion.host(service.clientHost, service.environment)
                url.path("api/v1/galaxy/gateway/brirazo/link-account")
            }
            else -> {
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = companion.host(service.clientHost, service.environment)
                url.path("api/v1/galaxy/gateway/brirazo/uid-token")
            }
        }
    }
}
