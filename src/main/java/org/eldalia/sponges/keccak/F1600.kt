/*
 * Holds a Keccak-f[1600] state as 25 64-bit lanes (25 × 64 = 1600 bits), with 24 passed to State
 * as the round count. addData XORs input into one lane, reset zeroes every lane, and copy clones
 * the array so a copy and the original never share lanes.
 */
package org.eldalia.sponges.keccak

public class F1600: State<Long> {

    internal val array: LongArray

    public constructor(): super(24) {
        array = LongArray(25) { 0L }
    }

    private constructor(state: F1600): super(state.roundCount) {
        array = state.array.copyOf()
    }

    @Throws(IndexOutOfBoundsException::class)
    override fun get(index: Int): Long = array[index]
    override fun contains(element: Long): Boolean = array.contains(element)
    override fun containsAll(elements: Collection<Long>): Boolean {
        // Each element is searched separately, so duplicates need only one match and an empty
        // collection yields true.
        elements.forEach { if (!array.contains(it)) return false }
        return true
    }
    override fun iterator(): Iterator<Long> = array.iterator()
    @Throws(IndexOutOfBoundsException::class)
    override fun addData(index: Int, data: Long) { array[index] = array[index] xor data }
    override fun reset() { array.fill(0L) }
    override fun copy(): F1600 = F1600(this)
}
