package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Unlike label and helper text, colour defaults to the input colour.
 */
@Serializable
data class TextFieldInputText(
    val colour: Colour = ThemeRegistry.instance.defaultInputColour(),
    val type: Font = ThemeRegistry.instance.captionTextFont()
)
