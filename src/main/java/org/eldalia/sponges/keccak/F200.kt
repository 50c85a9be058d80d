/*
 * Holds a Keccak-f[200] state as 25 byte lanes (25 × 8 = 200 bits), with 18 passed to State as the
 * round count. addData XORs input into a lane, reset zeroes all lanes, and copy clones the array
 * through the private constructor.
 */
package org.eldalia.sponges.keccak

import kotlin.experimental.xor

public class F200: State<Byte> {

    internal val array: ByteArray

    public constructor(): super(18) {
        array = ByteArray(25) { 0 }
    }

    private constructor(state: F200): super(state.roundCount) {
        array = state.array.copyOf()
    }

    @Throws(IndexOutOfBoundsException::class)
    override fun get(index: Int): Byte = array[index]
    override fun contains(element: Byte): Boolean = array.contains(element)
    override fun containsAll(elements: Collection<Byte>): Boolean {
        elements.forEach { if (!array.contains(it)) return false }
        return true
    }
    override fun iterator(): Iterator<Byte> = array.iterator()
    @Throws(IndexOutOfBoundsException::class)
    override fun addData(index: Int, data: Byte) { array[index] = (array[index] xor data) }
    override fun reset() { array.fill(0) }
    override fun copy(): F200 = F200(this)
}
