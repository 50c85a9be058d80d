/*
 * Pairs a card colour and font, each defaulting to ThemeRegistry.instance theme values.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentCardValue(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_primary,
    val type: Font = ThemeRegistry.instance.sys.typescale.body_text_medium
)
