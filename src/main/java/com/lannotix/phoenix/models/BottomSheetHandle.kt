/*
 * Serializable bottom sheet handle styling; colour and corner shape default to shared theme
 * registry values.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetHandle(
    val colour: Colour = ThemeRegistry.instance.sys.colour.container_medium,
    val shape: Corner = ThemeRegistry.instance.sys.shape.corner.full
)
