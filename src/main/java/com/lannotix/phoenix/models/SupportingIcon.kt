/*
 * Serializable supporting-icon style whose colour defaults to a HashCombiner result computed from
 * DesignTokens.
 */
package com.lannotix.phoenix.models

import helpers.HashCombiner
import kotlinx.serialization.Serializable

@Serializable
data class SupportingIcon(
    val colour: Colour = HashCombiner.defaultSupportingColour(DesignTokens),
)
