/*
 * Serializable tab indicator style that defaults to the shared design tokens' secondary colour and
 * extra_small_top corner shape.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public data class TabIndicator(
    val colour: Colour = DesignTokens.instance.sys.colour.secondary,
    val shape: Corner = DesignTokens.instance.sys.shape.corner.extra_small_top,
)
