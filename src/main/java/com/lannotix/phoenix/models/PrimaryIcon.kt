/*
 * Serializable icon style whose colour defaults to the theme's primary colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class PrimaryIcon(
    val colour: Colour = ThemeRegistry.instance.sys.colour.primary
)
