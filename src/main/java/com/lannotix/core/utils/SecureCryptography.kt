/*
 * Decrypts Base64 strings made of a 12-byte IV followed by AES-GCM ciphertext and its 128-bit tag.
 * The key is built from a string taken from SecretsHolder unless another one is passed in.
 */
package com.lannotix.core.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class SecureCryptography(
    private val cipherInstance: Cipher = Cipher.getInstance("AES/GCM/NoPadding"),
    random: SecureRandom = SecureRandom(),
    encryptionKey: String? = Companion.encryptionKey
) {
    /**
     * The key is the string's UTF-8 bytes, and cipher init fails if their count is not a valid AES
     * key length.
     */
    private val keySpec = SecretKeySpec(encryptionKey?.toByteArray(), "AES")

    @Throws(Exception::class)
    fun decrypt(combinedCode: String?): String {
        if (combinedCode == null || combinedCode.isEmpty()) {
            throw IllegalArgumentException("Input cannot be empty")
        }

        try {
            val decoded: ByteArray = Base64.decode(combinedCode, Base64.DEFAULT)
            // 40 decoded bytes split into a 12-byte IV and 28 bytes, whose last 16 are the tag,
            // leaving 12 plaintext bytes; fewer than 12 decoded bytes make copyOfRange throw.
            val iv: ByteArray = decoded.copyOfRange(0, 12)
            val encrypted: ByteArray = decoded.copyOfRange(12, decoded.size)
            val spec: AlgorithmParameterSpec = GCMParameterSpec(128, iv)
            cipherInstance.init(Cipher.DECRYPT_MODE, keySpec, spec)
            val decrypted: ByteArray = cipherInstance.doFinal(encrypted)
            return String(decrypted, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            Timber.w("SecureCryptography, decrypt(String), Exception: %s", e.message)
            throw Exception("[decrypt] " + e.message, e)
        }
    }

    companion object {
        val encryptionKey: String?
            get() = SecretsHolder.encryptionKey
    }
}
