/*
 * Serializable outline colour for lists, defaulting to the theme's outline_low system colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ListOutline(
    val colour: Colour = ThemeRegistry.instance.sys.colour.outline_low
)
