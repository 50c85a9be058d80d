/*
 * Has the platform trust manager check the server's certificate chain against the connection's
 * host, and returns the chain that the trust manager accepts.
 */
package com.tallenix.http_client.ssl_pinning

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException

class ChainHandler : IChainHandler {
    companion object

    @Throws(SSLException::class)
    override fun trustedChain(trustManagerExt: X509TrustManagerExtensions, conn: HttpsURLConnection ): List<X509Certificate> {
        // The connection must already be connected, because serverCertificates needs a finished
        // handshake.
        val serverCertificates = conn.serverCertificates
        // checkServerTrusted takes an X509Certificate array, so the certificates are copied into
        // one.
        val untrustedCerts = Arrays.copyOf(serverCertificates, serverCertificates.size, Array<X509Certificate>::class.java)
        val host = conn.url.host
        return try {
            trustManagerExt.checkServerTrusted(untrustedCerts, "RSA", host)
        } catch (e: CertificateException) {
            // A rejected chain is rethrown as SSLException, which is the type the interface
            // declares.
            throw SSLException(e)
        }
    }
}
