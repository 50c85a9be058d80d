/*
 * Serializable pair of colour and corner radius for slider marks, each defaulting to a theme value
 * read from ThemeRegistry.instance at construction; both fields drive equality, hashing and
 * toString.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public class SliderMarks internal constructor(
    public val colour: Colour = ThemeRegistry.instance.sys.colour.container_high,
    public val radius: Corner = ThemeRegistry.instance.sys.shape.corner.full
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderMarks) return false

        if (colour != other.colour) return false
        if (radius != other.radius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colour.hashCode()
        // Mixes in radius with multiplier 31, matching the two fields that equals compares.
        result = 31 * result + radius.hashCode()
        return result
    }

    override fun toString(): String {
        return "SliderMarks(colour=$colour, radius=$radius)"
    }
}
