package com.lannotix.phoenix.components

/**
 * SliderRange represents a range of float values, packed into a single [Long]:
 * the start in the upper 32 bits and the inclusive end in the lower 32 bits.
 */
@JvmInline
public value class SliderRange(public val packedValue: Long) {

    /**
     * The lower endpoint of this range (inclusive).
     * Throws [IllegalStateException] if the range is [Unspecified].
     */
    public val start: Float get() {
        // The packed bits are compared rather than the floats, because NaN never equals NaN as a
        // Float; only the exact bit pattern of Unspecified is rejected here.
        if (packedValue == Unspecified.packedValue) return error("SliderRange is unspecified")
        return Float.fromBits((packedValue shr 32).toInt())
    }

    /**
     * The upper endpoint of this range (inclusive).
     * Throws [IllegalStateException] if the range is [Unspecified].
     */
    public val endInclusive: Float get() {
        if (packedValue == Unspecified.packedValue) return error("SliderRange is unspecified")
        return Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
    }

    /**
     * isSpecified is checked first because reading start or endInclusive on Unspecified throws.
     */
    override fun toString(): String {
        return if (isSpecified) {
            "$start..$endInclusive"
        } else "FloatRange.Unspecified"
    }

    public companion object {

        /**
         * A range whose endpoints are both [Float.NaN].
         */
        public val Unspecified: SliderRange = SliderRange(Float.NaN, Float.NaN)
    }
}
