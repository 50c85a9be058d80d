/*
 * Hashes public key bytes with the injected MessageDigest and returns the digest Base64-encoded,
 * with no line breaks, as the pin.
 */
package com.tallenix.http_client.ssl_pinning

import android.util.Base64
import java.security.MessageDigest

class MessageDigester(private val messageDigest: MessageDigest) : IMessageDigester {

    override fun getCertificatePin(publicKey: ByteArray): String {
        messageDigest.update(publicKey, 0, publicKey.size)
        // digest() also resets the digester, so the next call starts fresh.
        val pin = messageDigest.digest()
        return Base64.encodeToString(pin, Base64.NO_WRAP)
    }
}
