/*
 * Produces an encrypted OTP for the server through an X25519 key exchange. getPublicKey must run
 * first, because it stores a new key pair, and getPrivateKey returns the private half of that pair
 * in base64. encryptOtp combines a base64 private key like that with the server's public key,
 * derives a 32-byte AES key bound to the phone number, and encrypts a hash of the OTP.
 */
package com.tallevel.litecore.common.crypto

import diglol.crypto.KeyPair
import diglol.crypto.X25519
import io.ktor.util.decodeBase64Bytes
import io.ktor.util.encodeBase64
import io.ktor.utils.io.core.toByteArray
import org.eldalia.hash.sha3.SHA3_256

class CryptoUtil {
    private var keyPair: KeyPair? = null
    private val cryptoPlatform = getCryptoPlatform()

    fun addPemFormat(key: String): String {
        return BEGIN_PEM_PUBLIC_KEY + key + END_PEM_PUBLIC_KEY
    }

    fun removePemFormat(key: String): String {
        return key.replace(BEGIN_PEM_PUBLIC_KEY, "")
            .replace(END_PEM_PUBLIC_KEY, "")
            .replace("\n", "")
    }

    suspend fun encryptOtp(
        otp: String,
        serverPublicKey: String,
        privateKey: String,
        iv: String,
        phoneNum: String,
    ): String {
        val sha3256 = SHA3_256()
        val digestedOtp = sha3256.digest(otp.toByteArray())

        //payload should be [Length] [digestedOtp]
        val length =
            byteArrayOf((digestedOtp.size shr 8).toByte(), digestedOtp.size.toByte()) //big endian
        // SHA3-256 yields 32 bytes, so the length prefix is 0x00 0x20 and the payload is 34 bytes
        // long.
        val payload = byteArrayOf() + length + digestedOtp

        val privateKey_publickey = privateKey.decodeBase64Bytes()
        val shareKey = getShareSecretKey(serverPublicKey, phoneNum, privateKey_publickey)
        val initVector = iv.decodeBase64Bytes()
        val encrypted =
            cryptoPlatform.aesEncryption(shareKey, initVector, payload)

        // Switches to the URL-safe base64 alphabet without padding; for example, "ab+/cd=="
        // becomes "ab-_cd".
        return encrypted.encodeBase64()
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
    }

    private suspend fun getShareSecretKey(
        serverPublicKey: String,
        phoneNum: String,
        privateKey: ByteArray,
    ): ByteArray {
        val refinedPublicKey = removePemFormat(serverPublicKey)
        val sharedKey =
            X25519.compute(privateKey, refinedPublicKey.decodeBase64Bytes().toList().toByteArray())
        // The phone number's bytes serve as KDF context, so each number yields a different AES
        // key.
        val derivedKey = ConcatKDF.deriveKeyWithSHA256(sharedKey, phoneNum.toByteArray(), 256 / 8)
        return derivedKey
    }

    fun getPrivateKey(): String {
        // Returns an empty string when no key pair has been generated yet.
        return (keyPair?.privateKey ?: return "").encodeBase64()
    }

    suspend fun getPublicKey(): String {
        // Each call replaces the stored pair, so a private key fetched earlier no longer matches
        // the new public key.
        keyPair = X25519.generateKeyPair()
        val publicKey = byteArrayOf() + keyPair?.publicKey!!
        return addPemFormat(publicKey.encodeBase64())
    }

    companion object {
        private const val BEGIN_PEM_PUBLIC_KEY = ""
        private const val END_PEM_PUBLIC_KEY = "\n-----END PUBLIC KEY-----"
    }
}
