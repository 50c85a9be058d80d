/*
 * Holds the serializable colour and font of a coach-mark call to action, defaulting to theme
 * registry values read at construction; equality, hashing and text form cover both fields.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
class CoachMarkCta(
    val colour: Colour = ThemeRegistry.sys.colour.interactive_link_reversed,
    val type: Font = ThemeRegistry.sys.typescale.sub_body_text_medium,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoachMarkCta) return false
        if (colour != other.colour) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colour.hashCode()
        // Order matters: because of the multiplier, swapping the colour and type hashes changes
        // the result, unlike a plain sum.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoachMarkCta(colour=$colour, type=$type)"
    }

}
