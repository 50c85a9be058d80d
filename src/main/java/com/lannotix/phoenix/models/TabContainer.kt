/*
 * Serializable tab container style that defaults to the shared design tokens' container_none
 * colour and small corner.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public data class TabContainer(
    val colour: Colour = DesignTokens.instance.sys.colour.container_none,
    val shape: Corner = DesignTokens.instance.sys.shape.corner.small
)
