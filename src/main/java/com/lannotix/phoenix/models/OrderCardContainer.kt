package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

// Each field falls back to the shared theme's system tokens when it is not given.
@Serializable
data class OrderCardContainer(
    val colour: Colour = ThemeRegistry.sys.colour.container_highlight,
    val shape: Corner = ThemeRegistry.sys.shape.corner.large,
    val outline: Colour = ThemeRegistry.sys.colour.outline_low
)
