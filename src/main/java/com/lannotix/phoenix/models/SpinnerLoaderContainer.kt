package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Defaults read Theme.current at construction, so existing instances keep earlier theme values.
 */
@Serializable
data class SpinnerLoaderContainer(
    val colour: Colour = Theme.current.sys.colour.secondary,
    val shape: Corner = Theme.current.sys.shape.corner.full
)
