/*
 * Holds a Keccak-f[400] state as 25 16-bit lanes (25 × 16 = 400 bits), with 20 passed to State as
 * the round count. addData XORs input into a lane, reset zeroes all lanes, and copy returns an
 * independent clone.
 */
package org.eldalia.sponges.keccak

import kotlin.experimental.xor

public class F400: State<Short> {

    internal val array: ShortArray

    public constructor(): super(20) {
        array = ShortArray(25) { 0 }
    }

    /**
     * Copying both roundCount and the array keeps a clone's later addData or reset calls from
     * touching the original.
     */
    private constructor(state: F400): super(state.roundCount) {
        array = state.array.copyOf()
    }

    @Throws(IndexOutOfBoundsException::class)
    override fun get(index: Int): Short = array[index]
    override fun contains(element: Short): Boolean = array.contains(element)
    override fun containsAll(elements: Collection<Short>): Boolean {
        elements.forEach { if (!array.contains(it)) return false }
        return true
    }
    override fun iterator(): Iterator<Short> = array.iterator()
    @Throws(IndexOutOfBoundsException::class)
    override fun addData(index: Int, data: Short) { array[index] = (array[index] xor data) }
    override fun reset() { array.fill(0) }
    override fun copy(): F400 = F400(this)
}
