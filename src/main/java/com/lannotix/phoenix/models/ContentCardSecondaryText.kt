/*
 * Pairs a colour and font for secondary card text, defaulting to theme registry values.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input take those theme defaults when decoded.
 */
@Serializable
data class ContentCardSecondaryText(
    val colour : Colour = ThemeRegistry.sys.colour.content_secondary,
    val type: Font = ThemeRegistry.sys.typescale.caption_text
)
