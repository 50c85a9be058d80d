/*
 * Checks the Keccak states. Permuting a fresh F1600 must give the reference values in lanes 0 and
 * 1, and a copy of an F200 must keep its own bytes after the original is permuted.
 */
package org.eldalia.sponges.keccak

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class StateTest {

    @Test
    fun keccakF1600OfTheZeroStateGivesTheReferenceLanes() {
        val state = F1600()
        state.keccakP()
        // The expected lanes exceed Long.MAX_VALUE, so they are written as unsigned literals and
        // turned into the signed Long values that the state returns.
        assertEquals(0xF1258F7940E1DDE7uL.toLong(), state[0])
        assertEquals(0x84D5CCF933C0478AuL.toLong(), state[1])
    }

    @Test
    fun aCopyKeepsItsOwnLanesWhileTheOriginalIsPermuted() {
        val state = F200()
        state.addData(3, 0x5A)
        // Permuting the original leaves copy[3] at 0x5A, so the copy does not share storage with
        // the original.
        val copy = state.copy()
        state.keccakP()
        assertEquals(0x5A.toByte(), copy[3])
        assertNotEquals(copy.toList(), state.toList())
    }
}
