/*
 * Label icon colour, defaulting to the theme's content_reversed colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class LabelIcon(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_reversed
)
