/*
 * Serializable text style; colour and font default from the theme registry when omitted.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryText(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_primary,
    val type: Font = ThemeRegistry.instance.sys.typescale.body_text_medium,
)
