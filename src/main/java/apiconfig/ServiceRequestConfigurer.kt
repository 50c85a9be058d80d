/*
 * Builds the default request of a Ktor client in steps, and each step passes a new instance with
 * another kind to the next builder. The kind decides what the untyped target must be: kind 8 takes
 * an HttpClientConfig, kinds 0, 2, 4, 6, 9 and 11 take a DefaultRequestBuilder, and the rest take
 * a URLBuilder. A target of any other type makes the cast throw ClassCastException. Protocol, host
 * and environment are passed unchanged into each new step.
 */
package apiconfig

import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.cnh.client.remote.CnhApiService
import com.lannotix.payment.client.remote.PaymentApiService
import com.lannotix.phoenix.client.remote.PhoenixApiService
import com.lannotix.settings.client.remote.SettingsApiService
import com.lannotix.sso.client.remote.SsoApiService
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.URLBuilder
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http

class ServiceRequestConfigurer(
    private val protocol: String?,
    private val host: String?,
    private val environment: Environment?,
    private val kind: Int,
) : (Any) -> Unit {

    // Default-request kinds hand over to the next kind, which sets protocol and host;
    // an empty host falls back to the service's host for the environment.
    override fun invoke(target: Any) {
        // One chain runs from HttpClientConfig (kind 8) to DefaultRequestBuilder (9) to URLBuilder
        // (10). HttpClientConfigurer enters directly at kind 0, 2, 4, 6 or 11, so within this
        // class only kind 8 installs a timeout.
        when (kind) {
            0 -> {
                (target as DefaultRequestBuilder).url(ServiceRequestConfigurer(protocol, host, environment, 1))
            }
            1 -> {
                val builder = target as URLBuilder
                builder.protocol = Http.protocol(protocol)
                // A null host and an empty host behave the same: both use the service's host for
                // the environment. Any non-empty value, even one made only of spaces, is used as
                // given.
                builder.host = if (host.isNullOrEmpty()) PaymentApiService.getHost(environment) else host
            }
            2 -> {
                (target as DefaultRequestBuilder).url(ServiceRequestConfigurer(protocol, host, environment, 3))
            }
            3 -> {
                val builder = target as URLBuilder
                builder.protocol = Http.protocol(protocol)
                builder.host = if (host.isNullOrEmpty()) SsoApiService.getHost(environment) else host
            }
            4 -> {
                (target as DefaultRequestBuilder).url(ServiceRequestConfigurer(protocol, host, environment, 5))
            }
            5 -> {
                val builder = target as URLBuilder
                builder.protocol = Http.protocol(protocol)
                builder.host = if (host.isNullOrEmpty()) PhoenixApiService.getHost(environment) else host
            }
            6 -> {
                (target as DefaultRequestBuilder).url(ServiceRequestConfigurer(protocol, host, environment, 7))
            }
            7 -> {
                val builder = target as URLBuilder
                builder.protocol = Http.protocol(protocol)
                builder.host = if (host.isNullOrEmpty()) SettingsApiService.getHost(environment) else host
            }
            // Kind 8 configures a whole client for ChatApiService, as HttpClientConfigurer does
            // for the other services, but with fixed timeouts instead of ones supplied by the
            // caller.
            8 -> {
                val config = target as io.ktor.client.HttpClientConfig<*>
                // 60 seconds for both the request and the connect timeout (SetupDispatcher's kind 22).
                config.install(HttpTimeout) { requestTimeoutMillis = 60000L; connectTimeoutMillis = 60000L }
                config.expectSuccess = true
                config.defaultRequest(ServiceRequestConfigurer(protocol, host, environment, 9))
            }
            9 -> {
                (target as DefaultRequestBuilder).url(ServiceRequestConfigurer(protocol, host, environment, 10))
            }
            10 -> {
                val builder = target as URLBuilder
                builder.protocol = Http.protocol(protocol)
                builder.host = if (host.isNullOrEmpty()) ChatApiService.getHost(environment) else host
            }
            11 -> {
                (target as DefaultRequestBuilder).url(ServiceRequestConfigurer(protocol, host, environment, 12))
            }
            else -> {
                // Kind 12, any kind above it and any negative kind land here and fall back to
                // CnhApiService's host.
                val builder = target as URLBuilder
                builder.protocol = Http.protocol(protocol)
                builder.host = if (host.isNullOrEmpty()) CnhApiService.getHost(environment) else host
            }
        }
    }
}
