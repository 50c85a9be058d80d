/*
 * Holds the colour and font of a product tile's primary text; the default font sets its line
 * height to 16.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import helpers.HashCombiner

@Serializable
data class ProductTilePrimaryText(
  val colour: Colour = HashCombiner.contentPrimaryColor(DesignTokens),
  val type: Font = DesignTokens.sys.typescale.sub_body_text_medium.lineHeight(16)
)
