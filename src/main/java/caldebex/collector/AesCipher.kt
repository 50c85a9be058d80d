/*
 * Encrypts byte arrays with AES/CBC/PKCS7 padding under a random 256-bit key and a random 16-byte
 * IV. Both are drawn once per instance and reused for every call.
 */
package caldebex.collector

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

internal class AesCipher : CryptoMaterial {

    private val key: SecretKey = KeyGenerator.getInstance(
        "AES"
    ).apply { init(256, SecureRandom()) }.generateKey()

    private val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }

    override fun encrypt(bytes: ByteArray): ByteArray {
        val encrypted = Cipher.getInstance("AES/CBC/PKCS7PADDING").run {
            init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            doFinal(bytes)
        }
        return encrypted
    }

    override fun getSaltBytes(): ByteArray {
        // Hands back the raw AES key bytes, not a salt.
        return key.encoded
    }

    override fun getHashBytes(): ByteArray {
        // Hands back the IV used by encrypt.
        return iv
    }
}
