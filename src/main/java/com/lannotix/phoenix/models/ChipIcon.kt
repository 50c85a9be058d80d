/*
 * Serializable chip icon style whose colour defaults to the system secondary design token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ChipIcon(
    val colour: Colour = DesignTokens.sys.colour.secondary
)
