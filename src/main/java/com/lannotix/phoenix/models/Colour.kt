/*
 * Serializable colour: a hex string plus an alpha percentage, also exposed as a float.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The alpha getter divides the percentage by 100, so 50 gives 0.5.
 */
@Serializable
data class Colour(
    val hex: String,
    val alphaPercentage: Int = 100
) {
    /**
     * Nomalised 0..1
     */
    val alpha: Float get() = alphaPercentage / 100f
}
