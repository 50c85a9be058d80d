/*
 * Holds container colour and shape, which default to ThemeRegistry's primary colour and full
 * corner.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class FloatingButtonContainer(
    val colour: Colour = ThemeRegistry.sys.colour.primary,
    val shape: Corner = ThemeRegistry.sys.shape.corner.full
)
