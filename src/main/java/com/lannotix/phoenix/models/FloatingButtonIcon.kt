/*
 * Holds only the icon colour, which defaults to ThemeRegistry's on_primary colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class FloatingButtonIcon(
    val colour: Colour = ThemeRegistry.sys.colour.on_primary
)
