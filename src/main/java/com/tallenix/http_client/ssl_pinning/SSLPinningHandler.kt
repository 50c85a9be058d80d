/*
 * Enforces public key pinning on an HTTPS connection. The first X509TrustManager from the factory
 * is wrapped and handed to the chain handler, which returns the verified chain. The public key of
 * each configured certificate and of each chain certificate is pinned by the same message
 * digester. The pins must match exactly.
 */
package com.tallenix.http_client.ssl_pinning

import android.net.http.X509TrustManagerExtensions
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLPinningHandler(private val certificates: List<X509Certificate>,
                        private val messageDigester: IMessageDigester,
                        private val chainHandler:IChainHandler,
                        private val trustManagerFactory: TrustManagerFactory ): ISSLPinningHandler {

    @Throws(SSLException::class)
    override fun validatePinning(httpsURLConnection: HttpsURLConnection) {
        // With no configured certificates, pinning is skipped and every connection passes.
        if (certificates.isNotEmpty()) {
            val trustManagers = trustManagerFactory.trustManagers;
            val x509TrustManager = trustManagers.firstOrNull { it is X509TrustManager } as X509TrustManager?
            val trustManagerExt = X509TrustManagerExtensions(x509TrustManager)
            try {
                val trustedChain: List<X509Certificate> = chainHandler.trustedChain(trustManagerExt,httpsURLConnection)

                val validPins = certificates.map{ certificate ->
                    messageDigester.getCertificatePin(certificate.publicKey.encoded)
                }

                // Builds one line per checked certificate, with its pin and subject, for the
                // failure message.
                var expectedPins = ""
                for (x509Certificate in trustedChain) {
                    val publicKey = x509Certificate.publicKey
                    val pin = messageDigester.getCertificatePin(publicKey.encoded)
                    val  subjectDn = x509Certificate.subjectDN

                    expectedPins += "    sha256/$pin : $subjectDn\n"
                    if (validPins.contains(pin)) {

                        // One matching certificate anywhere in the chain is enough.
                        return
                    }
                }

                // Reached only when no chain certificate matched, including when the chain is
                // empty.
                throw SSLPeerUnverifiedException("Certificate pinning failure\n  Peer certificate chain:\n$expectedPins")
            } catch (e: NoSuchAlgorithmException) {
                throw SSLException(e)
            }
        }
    }
}
