/*
 * Serializable value that holds the colour for an end icon, which defaults to the design token's
 * primary content colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public class EndIcon(
    val colour: Colour = DesignTokens.sys.colour.content_primary
) {

    override fun toString(): String =
        "EndIcon(colour=$colour)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EndIcon) {
            return false
        }

        if (colour != other.colour) {
            return false
        }

        return true
    }

    /**
     * Hashes only the colour, to match equals, which compares nothing else.
     */
    override fun hashCode(): Int {
        var hash = colour.hashCode()

        return hash
    }
}
