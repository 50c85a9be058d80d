/*
 * Serializable colour for a list end icon, defaulting to the theme's icon colour.
 */
package com.lannotix.phoenix.models

import helpers.defaultIconColour
import kotlinx.serialization.Serializable

@Serializable
data class ListEndIcon(
    val colour: Colour = ThemeRegistry.instance.defaultIconColour()
)
