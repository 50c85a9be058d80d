package org.eldalia.hash.sha3

import org.eldalia.sponges.keccak.F1600

/** SHA3-256 (FIPS 202): the Keccak sponge on [F1600] with a rate of 136 bytes, domain bits 01 and pad10*1. */
public class SHA3_256 {

    /** The 32-byte SHA3-256 digest of [input]. */
    public fun digest(input: ByteArray): ByteArray {
        val state = F1600()
        val padded = input.copyOf((input.size / RATE + 1) * RATE)
        padded[input.size] = 0x06
        padded[padded.size - 1] = (padded[padded.size - 1].toInt() or 0x80).toByte()
        for (block in padded.indices step RATE) {
            for (lane in 0 until RATE / 8) {
                var value = 0L
                for (i in 0 until 8) value = value or ((padded[block + lane * 8 + i].toLong() and 0xFF) shl (8 * i))
                state.addData(lane, value)
            }
            state.keccakP()
        }
        return ByteArray(DIGEST_LENGTH) { (state[it / 8] ushr (8 * (it % 8))).toByte() }
    }

    private companion object {
        const val RATE = 136
        const val DIGEST_LENGTH = 32
    }
}
