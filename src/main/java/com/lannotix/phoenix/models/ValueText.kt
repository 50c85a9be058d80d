/*
 * Serializable colour-and-font pair for value text, defaulting to the design system's primary
 * content colour and medium caption type.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ValueText(
    val colour: Colour = DesignTokens.sys.colour.content_primary,
    val type: Font = DesignTokens.sys.typescale.caption_text_medium,
)
