/*
 * Serializable caption-sized text style whose default colour comes from the same
 * HashCombiner.tabTextColour call that TabText uses.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as phoenixTokens

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
data class TertiaryText(
    val colour: Colour = HashCombiner.tabTextColour(phoenixTokens),
    val type: Font = phoenixTokens.sys.typescale.caption_text_medium
)
