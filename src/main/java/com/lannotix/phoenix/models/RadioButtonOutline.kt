/*
 * Holds a radio button's outline colour, defaulting to the theme's medium outline colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class RadioButtonOutline(
    val colour: Colour = ThemeRegistry.instance.sys.colour.outline_medium
)
