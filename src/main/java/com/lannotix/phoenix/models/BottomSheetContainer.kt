/*
 * Serializable bottom sheet colour, defaulting to ThemeRegistry's container_none when built.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetContainer(
    val colour: Colour = ThemeRegistry.sys.colour.container_none
)
