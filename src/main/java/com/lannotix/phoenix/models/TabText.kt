/*
 * Serializable text style pairing a colour and font: colour defaults via
 * HashCombiner.tabTextColour on ThemeRegistry, font to body_text.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as phoenixTokens

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
data class TabText(
    val colour: Colour = HashCombiner.tabTextColour(phoenixTokens),
    val type: Font = phoenixTokens.sys.typescale.body_text
)
