// Stand-in for diglol crypto's X25519 (served by no registry): the members CryptoUtil calls, handed on to the
// platform's XDH key agreement. Keys are the raw 32-byte forms of RFC 7748.
package diglol.crypto

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.XECPrivateKey
import java.security.interfaces.XECPublicKey
import java.security.spec.NamedParameterSpec
import java.security.spec.XECPrivateKeySpec
import java.security.spec.XECPublicKeySpec
import javax.crypto.KeyAgreement

class KeyPair(val publicKey: ByteArray, val privateKey: ByteArray)

object X25519 {
    private const val KEY_SIZE = 32

    suspend fun generateKeyPair(): KeyPair {
        val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        val u = (pair.public as XECPublicKey).u
        val raw = u.toByteArray().reversedArray().copyOf(KEY_SIZE)
        return KeyPair(raw, (pair.private as XECPrivateKey).scalar.get())
    }

    /** The shared secret of [privateKey] and the other side's [publicKey]. */
    suspend fun compute(privateKey: ByteArray, publicKey: ByteArray): ByteArray {
        val factory = KeyFactory.getInstance("XDH")
        val private = factory.generatePrivate(XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey))
        val uBytes = publicKey.copyOf(KEY_SIZE).also { it[KEY_SIZE - 1] = (it[KEY_SIZE - 1].toInt() and 0x7F).toByte() }
        val public = factory.generatePublic(XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger(1, uBytes.reversedArray())))
        return KeyAgreement.getInstance("XDH").run {
            init(private)
            doPhase(public, true)
            generateSecret()
        }
    }
}
