package org.eldalia.hash.sha2

import java.security.MessageDigest

/** SHA-256 as its callers use it (update, digest, reset), handed on to the platform's MessageDigest. */
public class SHA256 {
    private val messageDigest = MessageDigest.getInstance("SHA-256")

    public fun digestLength(): Int = messageDigest.digestLength

    public fun reset() = messageDigest.reset()

    public fun update(input: ByteArray) = messageDigest.update(input)

    /** The digest of what was updated; starts over afterwards. */
    public fun digest(): ByteArray = messageDigest.digest()
}
