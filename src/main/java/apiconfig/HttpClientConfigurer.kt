/*
 * Configures a Ktor client for one of several services: it installs HttpTimeout through
 * HttpTimeoutConfigurer, turns on expectSuccess and registers a default request built by
 * ServiceRequestConfigurer. The client kind picks both the timeout kind and the default-request
 * kind, and the default-request kind decides which service host is used when the given host is
 * null or empty.
 */
package apiconfig

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.quateza.kmp.core.Environment

class HttpClientConfigurer(
    private val requestTimeoutMillis: Long?,
    private val connectTimeoutMillis: Long?,
    private val protocol: String,
    private val host: String?,
    private val environment: Environment,
    private val kind: Int,
) : (HttpClientConfig<*>) -> Unit {

    // Each kind wires the default request of a different service (see ServiceRequestConfigurer)
    override fun invoke(config: HttpClientConfig<*>) {
        // Kinds 0 to 3 map to default-request kinds 0, 2, 4 and 6, whose fallback hosts come from
        // PaymentApiService, SsoApiService, PhoenixApiService and SettingsApiService. Any other
        // kind maps to 11, which falls back to CnhApiService.
        when (kind) {
            0 -> {
                config.install(HttpTimeout, HttpTimeoutConfigurer(requestTimeoutMillis, connectTimeoutMillis, 0))
                // With expectSuccess set, Ktor raises an exception for non-2xx responses instead
                // of returning them.
                config.expectSuccess = true
                config.defaultRequest(ServiceRequestConfigurer(protocol, host, environment, 0))
            }
            1 -> {
                config.install(HttpTimeout, HttpTimeoutConfigurer(requestTimeoutMillis, connectTimeoutMillis, 1))
                config.expectSuccess = true
                config.defaultRequest(ServiceRequestConfigurer(protocol, host, environment, 2))
            }
            2 -> {
                config.install(HttpTimeout, HttpTimeoutConfigurer(requestTimeoutMillis, connectTimeoutMillis, 2))
                config.expectSuccess = true
                config.defaultRequest(ServiceRequestConfigurer(protocol, host, environment, 4))
            }
            3 -> {
                config.install(HttpTimeout, HttpTimeoutConfigurer(requestTimeoutMillis, connectTimeoutMillis, 3))
                config.expectSuccess = true
                config.defaultRequest(ServiceRequestConfigurer(protocol, host, environment, 6))
            }
            else -> {
                config.install(HttpTimeout, HttpTimeoutConfigurer(requestTimeoutMillis, connectTimeoutMillis, 4))
                config.expectSuccess = true
                config.defaultRequest(ServiceRequestConfigurer(protocol, host, environment, 11))
            }
        }
    }
}
