/*
 * Serializable pair of a colour and a font; when an argument is left out, its default is read from
 * ThemeRegistry.instance at the moment the object is built.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import t5.defaultColour

@Serializable
data class SupportingText(
    val colour: Colour = ThemeRegistry.instance.defaultColour,
    val type: Font = ThemeRegistry.instance.sys.typescale.caption_text
)
