package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Omitted fields take their defaults from reg.sys: primary colour, full corner.
 */
@Serializable
data class FloatingButtonContainer(
    val colour: Colour = reg.sys.colour.primary,
    val shape: Corner = reg.sys.shape.corner.full
)
