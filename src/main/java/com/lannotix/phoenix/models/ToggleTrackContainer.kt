package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input take these defaults, read from instance whenever an object
 * is built.
 */
@Serializable
data class ToggleTrackContainer(
    /**
     * The [colour] of the fill.
     *
     * Defaults to the theme's container.medium colour
     *
     */
    val colour: Colour = ThemeRegistry.instance.sys.colour.container_medium,
    /**
     * The corner [shape] of the track
     *
     * Defaults to extra_large
     *
     */
    val shape: Corner = ThemeRegistry.instance.sys.shape.corner.extra_large
)
