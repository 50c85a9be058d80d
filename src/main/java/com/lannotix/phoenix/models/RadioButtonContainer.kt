/*
 * Pairs a radio button container's colour and corner shape, both defaulting to values read from
 * the theme registry.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class RadioButtonContainer(
    val colour: Colour = ThemeRegistry.instance.sys.colour.container_none,
    val shape: Corner = ThemeRegistry.instance.sys.shape.corner.full
)
