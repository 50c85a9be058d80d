/*
 * Serializable colour and font for list end text; omitted values come from the theme registry's
 * caption-medium font and default text colour.
 */
package com.lannotix.phoenix.models

import helpers.defaultTextColour
import kotlinx.serialization.Serializable
import typography.captionTextMediumFont

@Serializable
data class ListEndText(
    val colour: Colour = ThemeRegistry.instance.defaultTextColour(),
    val type: Font = ThemeRegistry.instance.captionTextMediumFont()
)
