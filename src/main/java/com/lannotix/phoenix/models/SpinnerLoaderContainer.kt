/*
 * Defaults a spinner container's colour and corner from ThemeRegistry's system secondary colour
 * and full corner, read at construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class SpinnerLoaderContainer(
    val colour: Colour = ThemeRegistry.sys.colour.secondary,
    val shape: Corner = ThemeRegistry.sys.shape.corner.full
)
