/*
 * Serializable holder for a slider knob's outline colour, defaulting to the theme's secondary
 * colour when none is passed; equality, hashing and toString all depend on that colour alone.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public class SliderKnobOutline internal constructor(
    public val colour: Colour = ThemeRegistry.instance.sys.colour.secondary
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderKnobOutline) return false

        if (colour != other.colour) return false

        return true
    }

    override fun hashCode(): Int {
        return colour.hashCode()
    }

    override fun toString(): String {
        return "SliderKnobOutline(colour=$colour)"
    }
}
