/*
 * Declares the step that turns an HTTPS connection's server certificates into a chain checked by a
 * trust manager extension.
 */
package com.tallenix.http_client.ssl_pinning

import android.net.http.X509TrustManagerExtensions
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException

interface IChainHandler {
    @Throws(SSLException::class)
    fun trustedChain(trustManagerExt: X509TrustManagerExtensions, conn: HttpsURLConnection): List<X509Certificate>

}
