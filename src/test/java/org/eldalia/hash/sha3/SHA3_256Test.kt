/*
 * Checks SHA3_256 against the FIPS 202 vectors for the empty input and "abc", then against the
 * JDK's own SHA3-256 digest.
 */
package org.eldalia.hash.sha3

import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class SHA3_256Test {

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun digestsTheFips202Vectors() {
        assertEquals("a7ffc6f8bf1ed76651c14756a061d662f580ff4de43b49fa82d80a4b80f8434a", hex(SHA3_256().digest(ByteArray(0))))
        assertEquals("3a985da74fe225b2045c172d6bd390bd855f086e3e9d525b46bfe24511431532", hex(SHA3_256().digest("abc".toByteArray())))
    }

    @Test
    fun inputsAroundTheRateBoundaryMatchTheJdkDigest() {
        // The SHA3-256 rate is 136 bytes. Lengths 135, 136 and 137 fall around the end of one
        // block, and 272 fills exactly two blocks, which tests the padding in each case.
        for (length in listOf(135, 136, 137, 272)) {
            // The input bytes count up from 0 and wrap to -128 after 127.
            val input = ByteArray(length) { it.toByte() }
            assertArrayEquals("length $length", MessageDigest.getInstance("SHA3-256").digest(input), SHA3_256().digest(input))
        }
    }
}
