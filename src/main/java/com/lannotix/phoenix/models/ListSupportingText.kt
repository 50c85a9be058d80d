/*
 * Holds a serializable colour and font pair whose defaults come from ThemeRegistry: the font is
 * its caption_text typescale and the colour comes from HashCombiner.defaultColour.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as themeSource

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
data class ListSupportingText(
    val colour: Colour = HashCombiner.defaultColour(themeSource),
    val type: Font = themeSource.sys.typescale.caption_text,
)
