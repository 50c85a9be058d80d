/*
 * Serializable start-icon style whose colour defaults to a HashCombiner result computed from
 * DesignTokens.
 */
package com.lannotix.phoenix.models

import helpers.HashCombiner
import kotlinx.serialization.Serializable

@Serializable
data class StartIcon(
    val colour: Colour = HashCombiner.defaultStartIconColour(DesignTokens),
)
