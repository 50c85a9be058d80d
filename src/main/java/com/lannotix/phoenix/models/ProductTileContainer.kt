/*
 * Holds the colour and corner shape of a product tile's container, both defaulting to values drawn
 * from DesignTokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import helpers.HashCombiner

@Serializable
data class ProductTileContainer(
  val colour: Colour = HashCombiner.containerLowColor(DesignTokens),
  val shape: Corner = DesignTokens.sys.shape.corner.large
)
