/*
 * Serializable caption style whose defaults both read ThemeRegistry tokens directly:
 * content_primary colour and caption_text_medium font.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as phoenixTokens

import kotlinx.serialization.Serializable

@Serializable
data class TertiaryValueText(
    val colour: Colour = phoenixTokens.sys.colour.content_primary,
    val type: Font = phoenixTokens.sys.typescale.caption_text_medium
)
