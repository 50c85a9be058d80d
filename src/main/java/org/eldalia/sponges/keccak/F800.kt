/*
 * Holds a Keccak-f[800] state as 25 32-bit lanes (25 × 32 = 800 bits), with 22 passed to State as
 * the round count. addData XORs input into a lane, reset zeroes all lanes, and copy clones the
 * array.
 */
package org.eldalia.sponges.keccak

public class F800: State<Int> {

    internal val array: IntArray

    public constructor(): super(22) {
        array = IntArray(25) { 0 }
    }

    private constructor(state: F800): super(state.roundCount) {
        array = state.array.copyOf()
    }

    @Throws(IndexOutOfBoundsException::class)
    override fun get(index: Int): Int = array[index]
    override fun contains(element: Int): Boolean = array.contains(element)
    override fun containsAll(elements: Collection<Int>): Boolean {
        elements.forEach { if (!array.contains(it)) return false }
        return true
    }
    override fun iterator(): Iterator<Int> = array.iterator()
    @Throws(IndexOutOfBoundsException::class)
    override fun addData(index: Int, data: Int) { array[index] = array[index] xor data }
    override fun reset() { array.fill(0) }
    override fun copy(): F800 = F800(this)
}
