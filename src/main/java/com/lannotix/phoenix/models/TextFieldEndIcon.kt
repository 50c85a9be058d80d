package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Text field end icon properties.
 * */
@Serializable
data class TextFieldEndIcon(
    val colour : Colour = ThemeRegistry.sys.colour.content_secondary
)
