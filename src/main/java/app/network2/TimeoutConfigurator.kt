/*
 * Configures a Ktor client's timeouts from three optional millisecond values. Kinds 0 and 2 act on
 * the client config: each installs HttpTimeout with a nested instance of this class that carries
 * the same values (kind 1 or 3), and each turns on expectSuccess; kind 2 also installs
 * ContentNegotiation. The nested instance then sets each timeout, falling back to 30 seconds.
 */
package app.network2

import app.dbmapping.ModuleSetupLambda

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

/**
 * Timeout configurators. Four modes via [kind]:
 *   - 0: client settings (installs HttpTimeout with mode 1).
 *   - 1: HttpTimeout configurator, non-positive or missing values fall back to 30 s.
 *   - 2: client settings (installs HttpTimeout with mode 3 and content negotiation).
 *   - 3: same as 1.
 */
class TimeoutConfigurator(
    @JvmField val socketTimeout: Long?,
    @JvmField val requestTimeout: Long?,
    @JvmField val connectTimeout: Long?,
    @JvmField val kind: Int,
) : (Any) -> Unit {

    /**
     * The cast of target follows kind: 0 and 2 need an HttpClientConfig, all others an
     * HttpTimeoutConfig, and a mismatch throws ClassCastException.
     */
    override fun invoke(target: Any) {
        when (kind) {
            0 -> {
                val client = target as HttpClientConfig<*>
                client.install(HttpTimeout, TimeoutConfigurator(socketTimeout, requestTimeout, connectTimeout, 1))
                // With expectSuccess set, non-2xx responses throw instead of returning.
                client.expectSuccess = true
            }
            1 -> {
                val timeout = target as HttpTimeoutConfig
                val default = 30_000L
                // Null or non-positive values fall back: 0 or null gives 30000, while 5000 stays
                // 5000.
                timeout.socketTimeoutMillis = socketTimeout?.takeIf { it > 0 } ?: default
                timeout.requestTimeoutMillis = requestTimeout?.takeIf { it > 0 } ?: default
                timeout.connectTimeoutMillis = connectTimeout?.takeIf { it > 0 } ?: default
            }
            2 -> {
                val client = target as HttpClientConfig<*>
                client.install(HttpTimeout, TimeoutConfigurator(socketTimeout, requestTimeout, connectTimeout, 3))
                client.install(ContentNegotiation) { ModuleSetupLambda(28)(this) }
                client.expectSuccess = true
            }
            else -> {
                // Reached for kind 3 and any value other than 0, 1 and 2; it applies the same
                // settings as kind 1.
                val timeout = target as HttpTimeoutConfig
                val default = 30_000L
                timeout.socketTimeoutMillis = socketTimeout?.takeIf { it > 0 } ?: default
                timeout.requestTimeoutMillis = requestTimeout?.takeIf { it > 0 } ?: default
                timeout.connectTimeoutMillis = connectTimeout?.takeIf { it > 0 } ?: default
            }
        }
    }
}
