package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * A missing colour is filled from the theme's secondary colour during decoding.
 */
@Serializable
data class ToggleTrackOutline(
    /**
     * The [colour] of the outline.
     *
     * Defaults to the theme's secondary colour.
     */
    val colour: Colour = ThemeRegistry.instance.sys.colour.secondary
)
