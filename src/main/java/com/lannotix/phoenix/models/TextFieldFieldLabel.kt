package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded data fall back to ThemeRegistry defaults, read at construction.
 */
@Serializable
data class TextFieldFieldLabel(
    val colour: Colour = ThemeRegistry.instance.defaultColour(),
    val type: Font = ThemeRegistry.instance.defaultFont()
)
