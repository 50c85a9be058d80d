/*
 * Holds serializable typeface settings: a brand name and three integer weights, each with a
 * default.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class TypeFace(
    val brand: String = "DM Sans",
    val weight: Int = 400,
    val weight_regular: Int = 400,
    val weight_medium: Int = 600
)
