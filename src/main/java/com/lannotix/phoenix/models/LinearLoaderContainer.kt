package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Absent fields take the theme's primary colour and full-corner shape.
 */
@Serializable
data class LinearLoaderContainer  (
    val colour: Colour = ThemeRegistry.Theme.sys.colour.primary,
    val shape: Corner = ThemeRegistry.Theme.sys.shape.corner.full
)
