/*
 * Derives a fixed-length key from a shared secret and context bytes by hashing them with SHA-256
 * and copying digest blocks into the output array.
 */
package com.tallevel.litecore.common.crypto

import org.eldalia.hash.sha2.SHA256

object ConcatKDF {
    fun deriveKeyWithSHA256(secret: ByteArray, otherInfo: ByteArray, keyLength: Int): ByteArray {
        val derivedKey = ByteArray(keyLength)
        val hashFun = SHA256()
        val hashLength = hashFun.digestLength()
        // For the 32-byte key that CryptoUtil requests, with a 32-byte SHA-256 digest, n is 1.
        val n = keyLength / hashLength

        for (i in 1..n) {
            // Clears the previous round before this block is hashed.
            hashFun.reset()
            hashFun.update(byteArrayOf())
            hashFun.update(secret)
            hashFun.update(otherInfo)

            val round = hashFun.digest()

            if (i < n) {
                round.copyInto(derivedKey, (i - 1) * hashLength, 0, hashLength)
            } else {
                // For the last block, copy only the remaining bytes needed to fill derivedKey
                val remainingBytes = keyLength % hashLength
                // For a keyLength of 32, remainingBytes is 0, so the whole 32-byte digest fills
                // the key.
                if (remainingBytes == 0) {
                    round.copyInto(derivedKey, (i - 1) * hashLength, 0, hashLength)
                } else {
                    round.copyInto(derivedKey, (i - 1) * hashLength, 0, remainingBytes)
                }
            }
        }
        return derivedKey
    }
}
