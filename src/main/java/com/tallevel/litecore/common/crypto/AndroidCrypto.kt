/*
 * Encrypts a payload with AES through the platform Cipher API, using a key and IV supplied by the
 * caller.
 */
package com.tallevel.litecore.common.crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AndroidCrypto : CryptoPlatform {
    override fun aesEncryption(shareKey: ByteArray, iv: ByteArray, payload: ByteArray): ByteArray {
        val key = SecretKeySpec(shareKey, "AES")
        // Each call gets a new Cipher, so no state carries over between encryptions.
        val cipher = Cipher.getInstance("").apply {
            init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        }
        return cipher.doFinal(payload)
    }
}
