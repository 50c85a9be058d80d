/*
 * Pairs a text colour with a font, both defaulting from ThemeRegistry.sys.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BadgeText(
    val colour: Colour = ThemeRegistry.sys.colour.inline_white,
    val type: Font = ThemeRegistry.sys.typescale.caption_text,
)
