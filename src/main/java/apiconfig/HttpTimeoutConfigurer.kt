/*
 * Applies a request timeout and a connect timeout to Ktor's HttpTimeout plugin, and
 * HttpClientConfigurer installs it with a kind from 0 to 4. Every branch runs the same two
 * assignments, so the kind does not change the outcome.
 */
package apiconfig

import io.ktor.client.plugins.HttpTimeoutConfig

class HttpTimeoutConfigurer(
    private val requestTimeoutMillis: Long?,
    private val connectTimeoutMillis: Long?,
    private val kind: Int,
) : (HttpTimeoutConfig) -> Unit {

    // Missing or non-positive timeouts fall back to 30 seconds
    override fun invoke(timeout: HttpTimeoutConfig) {
        when (kind) {
            0 -> {
                // Null, zero and negative values are all replaced: null, 0 and -5 each give 30000,
                // while 45000 is kept as 45000. The smart cast from Long? to Long works because
                // the property is a private val that is checked for null on the left of the ||.
                timeout.requestTimeoutMillis = if (requestTimeoutMillis == null || requestTimeoutMillis <= 0L) 30000L else requestTimeoutMillis
                // The connect timeout is checked on its own, so a valid request timeout of 45000
                // paired with a null connect timeout still gives 30000 for connecting.
                timeout.connectTimeoutMillis = if (connectTimeoutMillis == null || connectTimeoutMillis <= 0L) 30000L else connectTimeoutMillis
            }
            1 -> {
                timeout.requestTimeoutMillis = if (requestTimeoutMillis == null || requestTimeoutMillis <= 0L) 30000L else requestTimeoutMillis
                timeout.connectTimeoutMillis = if (connectTimeoutMillis == null || connectTimeoutMillis <= 0L) 30000L else connectTimeoutMillis
            }
            2 -> {
                timeout.requestTimeoutMillis = if (requestTimeoutMillis == null || requestTimeoutMillis <= 0L) 30000L else requestTimeoutMillis
                timeout.connectTimeoutMillis = if (connectTimeoutMillis == null || connectTimeoutMillis <= 0L) 30000L else connectTimeoutMillis
            }
            3 -> {
                timeout.requestTimeoutMillis = if (requestTimeoutMillis == null || requestTimeoutMillis <= 0L) 30000L else requestTimeoutMillis
                timeout.connectTimeoutMillis = if (connectTimeoutMillis == null || connectTimeoutMillis <= 0L) 30000L else connectTimeoutMillis
            }
            else -> {
                timeout.requestTimeoutMillis = if (requestTimeoutMillis == null || requestTimeoutMillis <= 0L) 30000L else requestTimeoutMillis
                timeout.connectTimeoutMillis = if (connectTimeoutMillis == null || connectTimeoutMillis <= 0L) 30000L else connectTimeoutMillis
            }
        }
    }
}
