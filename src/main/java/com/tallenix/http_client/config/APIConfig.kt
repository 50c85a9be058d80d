/*
 * Holds the settings the client providers read: base URL, headers, timeout, log level and pinned
 * certificates.
 */
package com.tallenix.http_client.config

import java.net.URL
import java.security.cert.X509Certificate

data class APIConfig(
    val baseUrl: URL,
    val headers: List<APIHeader>,
    val timeoutInSeconds: Long,
    val logLevel: APILogLevel,
    val certificates: List<X509Certificate>
)
