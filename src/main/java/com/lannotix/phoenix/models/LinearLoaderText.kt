/*
 * Serializable text style for a linear loader, defaulting colour and font to ThemeRegistry tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class LinearLoaderText(
    val colour: Colour = ThemeRegistry.sys.colour.content_primary,
    val type: Font = ThemeRegistry.sys.typescale.caption_text
)
