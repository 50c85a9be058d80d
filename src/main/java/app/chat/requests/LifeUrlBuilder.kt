/*
 * Fills the protocol, host and path of a life service URL from a LifeApiServiceImpl, adding no
 * query parameters.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.LifeApiService
import com.lannotix.chat.client.remote.LifeApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/**
 * Fills in a life service URL; [selector] 0 is rewards accrual, anything else user details.
 */
class LifeUrlBuilder(
    val service: LifeApiServiceImpl,
    val selector: Int
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Both branches read protocol and host from the service at call time and differ only in the
     * LifeApiService path constant. The host comes from LifeApiServiceImpl's helper, not the chat
     * one.
     */
    override fun invoke(u: URLBuilder, i: URLBuilder) {
        when (selector) {
            0 -> {
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = LifeApiServiceImpl.host(service.clientHost, service.environment)
                u.path(LifeApiService.PATH_REWARDS_ACCRUAL())
            }

            else -> {
                // Any selector other than 0, negatives included, gives the user details path.
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = LifeApiServiceImpl.host(service.clientHost, service.environment)
                u.path(LifeApiService.PATH_USER_DETAILS())
            }
        }
    }
}
