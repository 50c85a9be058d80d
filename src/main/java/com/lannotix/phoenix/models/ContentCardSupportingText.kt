/*
 * Serializable colour and font pair for a content card's supporting text, defaulting to system
 * theme tokens from the registry.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public data class ContentCardSupportingText(
    val colour: Colour = ThemeRegistry.instance.sys.colour.inline_white,
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text_medium,
)
