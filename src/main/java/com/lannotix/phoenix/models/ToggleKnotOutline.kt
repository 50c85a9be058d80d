/*
 * Holds a toggle knot's outline colour, which defaults to the current theme's secondary colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ToggleKnotOutline(
    val colour: Colour = ThemeRegistry.instance.sys.colour.secondary
)
