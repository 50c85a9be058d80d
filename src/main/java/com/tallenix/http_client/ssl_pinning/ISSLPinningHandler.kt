/*
 * Declares the check that an HTTPS connection's certificate chain matches configured pins.
 */
package com.tallenix.http_client.ssl_pinning

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException

interface ISSLPinningHandler {
    @Throws(SSLException::class)
    fun validatePinning(httpsURLConnection: HttpsURLConnection)

}
