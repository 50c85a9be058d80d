/*
 * Serializable colour and font for a content card's tertiary text; the colour default comes from
 * the registry's tertiaryTextColour extension.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import util.tertiaryTextColour

@Serializable
public data class ContentCardTertiaryText(
    val colour: Colour = ThemeRegistry.instance.tertiaryTextColour(),
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text,
)
