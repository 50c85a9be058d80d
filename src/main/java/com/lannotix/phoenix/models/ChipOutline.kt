/*
 * Serializable chip outline style whose colour defaults to the system medium outline token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ChipOutline(
    val colour: Colour = DesignTokens.sys.colour.outline_medium
)
