package org.eldalia.sponges.keccak

/**
 * The 5 x 5 lanes of a Keccak state, lane x + 5y at index x + 5y, each lane w bits wide: [F200] (w = 8),
 * [F400] (16), [F800] (32) and [F1600] (64). [keccakP] runs the permutation over the lanes in place.
 */
public abstract class State<N: Number> internal constructor(
    /** Rounds of the permutation, 12 + 2l for lanes of 2^l bits. */
    public val roundCount: Int,
): AbstractList<N>() {

    override val size: Int get() = 25

    /** XORs [data] into the lane at [index]. */
    @Throws(IndexOutOfBoundsException::class)
    public abstract fun addData(index: Int, data: N)

    /** Sets every lane to 0. */
    public abstract fun reset()

    /** A state of its own with the same lanes. */
    public abstract fun copy(): State<N>

    /** Keccak-f[25w]: theta, rho, pi, chi and iota, [roundCount] times. */
    public fun keccakP() {
        val w = when (this) { is F200 -> 8; is F400 -> 16; is F800 -> 32; else -> 64 }
        val mask = if (w == 64) -1L else (1L shl w) - 1
        fun rotl(v: Long, n: Int): Long {
            val s = n % w
            return if (s == 0) v else ((v shl s) or (v ushr (w - s))) and mask
        }
        val a = LongArray(25) { this[it].toLong() and mask }
        val b = LongArray(25)
        val c = LongArray(5)
        for (round in 0 until roundCount) {
            for (x in 0 until 5) c[x] = a[x] xor a[x + 5] xor a[x + 10] xor a[x + 15] xor a[x + 20]
            for (x in 0 until 5) {
                val d = c[(x + 4) % 5] xor rotl(c[(x + 1) % 5], 1)
                for (y in 0 until 25 step 5) a[x + y] = a[x + y] xor d
            }
            for (x in 0 until 5) for (y in 0 until 5) {
                b[y + 5 * ((2 * x + 3 * y) % 5)] = rotl(a[x + 5 * y], RHO[x + 5 * y])
            }
            for (y in 0 until 25 step 5) for (x in 0 until 5) {
                a[x + y] = b[x + y] xor (b[(x + 1) % 5 + y].inv() and b[(x + 2) % 5 + y]) and mask
            }
            a[0] = a[0] xor (ROUND_CONSTANTS[round] and mask)
        }
        reset()
        @Suppress("UNCHECKED_CAST")
        for (i in 0 until 25) addData(i, when (w) {
            8 -> a[i].toByte(); 16 -> a[i].toShort(); 32 -> a[i].toInt(); else -> a[i]
        } as N)
    }

    private companion object {
        /** Rotation of lane x + 5y in rho, for 64-bit lanes; a narrower lane turns by this modulo its width. */
        val RHO = intArrayOf(
            0, 1, 62, 28, 27, 36, 44, 6, 55, 20, 3, 10, 43, 25, 39, 41, 45, 15, 21, 8, 18, 2, 61, 56, 14,
        )

        /** Iota's constant for each round, for 64-bit lanes; a narrower lane takes its low bits. */
        @OptIn(ExperimentalUnsignedTypes::class)
        val ROUND_CONSTANTS = ulongArrayOf(
            0x0000000000000001uL, 0x0000000000008082uL, 0x800000000000808AuL, 0x8000000080008000uL,
            0x000000000000808BuL, 0x0000000080000001uL, 0x8000000080008081uL, 0x8000000000008009uL,
            0x000000000000008AuL, 0x0000000000000088uL, 0x0000000080008009uL, 0x000000008000000AuL,
            0x000000008000808BuL, 0x800000000000008BuL, 0x8000000000008089uL, 0x8000000000008003uL,
            0x8000000000008002uL, 0x8000000000000080uL, 0x000000000000800AuL, 0x800000008000000AuL,
            0x8000000080008081uL, 0x8000000000008080uL, 0x0000000080000001uL, 0x8000000080008008uL,
        ).let { u -> LongArray(u.size) { u[it].toLong() } }
    }
}
