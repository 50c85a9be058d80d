/*
 * Describes a serializable toggle knot container by a colour and a corner shape. A container built
 * without arguments gets container_none colour and full corners from DesignTokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class ToggleKnotContainer(
    val colour: Colour = DesignTokens.sys.colour.container_none,
    val shape: Corner = DesignTokens.sys.shape.corner.full
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleKnotContainer) return false
        if (colour != other.colour) return false
        if (shape != other.shape) return false
        return true
    }

    /**
     * Combines as 31 * hash(colour) + hash(shape), so it matches equals.
     */
    override fun hashCode(): Int {
        var result = colour.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("ToggleKnotContainer")
        append("(colour=$colour")
        append(", shape=$shape")
        append(")")
    }
}
