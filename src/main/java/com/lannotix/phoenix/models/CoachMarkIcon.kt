/*
 * Holds the serializable colour of a coach-mark icon, defaulting to a theme registry value read at
 * construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
class CoachMarkIcon(
    val colour: Colour = ThemeRegistry.sys.colour.content_reversed,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoachMarkIcon) return false
        if (colour != other.colour) return false
        return true
    }

    override fun hashCode(): Int {
        // The colour's own hash suffices, matching equals on that single field.
        return colour.hashCode()
    }

    override fun toString(): String {
        return "CoachMarkIcon(colour=$colour)"
    }

}
