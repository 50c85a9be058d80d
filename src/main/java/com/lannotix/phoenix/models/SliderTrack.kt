/*
 * Serializable slider track style holding a colour and a corner shape, defaulting to the medium
 * container colour and the full corner from the shared design tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class SliderTrack(
    val colour: Colour = DesignTokens.instance.sys.colour.container_medium,
    val shape: Corner = DesignTokens.instance.sys.shape.corner.full
) {
    /**
     * Two tracks are equal only when both colour and shape match; the identity check is just a
     * shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderTrack) return false

        if (colour != other.colour) return false
        if (shape != other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colour.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "SliderTrack(colour=$colour, shape=$shape)"
    }
}
