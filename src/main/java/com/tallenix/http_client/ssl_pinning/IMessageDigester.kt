/*
 * Declares turning encoded public key bytes into a pin string.
 */
package com.tallenix.http_client.ssl_pinning

interface IMessageDigester {
    fun getCertificatePin(publicKey: ByteArray): String
}
