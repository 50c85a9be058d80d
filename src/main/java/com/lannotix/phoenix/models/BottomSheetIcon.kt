/*
 * Serializable bottom sheet icon styling; colour defaults to the theme's primary content colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetIcon(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_primary
)
