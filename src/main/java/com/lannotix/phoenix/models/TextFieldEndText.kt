package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Text field end text properties.
 * */
@Serializable
data class TextFieldEndText(
    val colour : Colour = defaultEndColour(),
    val type: Font = defaultTheme.sys.typescale.caption_text
)
