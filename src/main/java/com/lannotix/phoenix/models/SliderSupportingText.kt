/*
 * Serializable style for a slider's supporting text, holding a colour and a font whose defaults
 * are read from the shared design tokens whenever a constructor call omits them.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
class SliderSupportingText(
    val colour: Colour = HashCombiner.defaultColour(DesignTokens.instance),
    val type: Font = DesignTokens.instance.sys.typescale.caption_text
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderSupportingText) return false

        if (colour != other.colour) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes colour then shape-style type with the usual 31 multiplier, so any two instances equal
     * under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = colour.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "SliderSupportingText(colour=$colour, type=$type)"
    }
}
