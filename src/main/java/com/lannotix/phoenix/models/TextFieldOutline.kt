/*
 * Holds a text field's serializable outline colour, defaulting to the theme registry's medium
 * outline colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class TextFieldOutline(val colour: Colour = ThemeRegistry.sys.colour.outline_medium)
