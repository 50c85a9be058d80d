/*
 * Holds the serializable colour and corner shape of a coach-mark container, each defaulting to a
 * theme registry value read at construction; equality and hashing compare both fields by value.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
class CoachMarkContainer(
    val colour: Colour = ThemeRegistry.sys.colour.container_max,
    val shape: Corner = ThemeRegistry.sys.shape.corner.large,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoachMarkContainer) return false
        if (colour != other.colour) return false
        if (shape != other.shape) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colour.hashCode()
        // If the colour hashes to 1 and the shape to 2, this gives 31*1+2 = 33.
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoachMarkContainer(colour=$colour, shape=$shape)"
    }

}
