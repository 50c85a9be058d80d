/*
 * Text colour and font for an avatar; omitted arguments take ThemeRegistry tokens at construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class AvatarText(
    val colour: Colour = ThemeRegistry.instance.sys.colour.sentiment_low,
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text_medium
)
