/*
 * Holds a checkbox container's colour and corner shape, both defaulting to system design tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Fields absent from decoded input take these defaults.
 */
@Serializable
data class CheckboxContainer(
    val colour: Colour = DesignTokens.sys.colour.container_none,
    val shape: Corner = DesignTokens.sys.shape.corner.extra_small,
)
