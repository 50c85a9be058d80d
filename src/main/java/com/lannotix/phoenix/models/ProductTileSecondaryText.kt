/*
 * Holds the colour and font of a product tile's secondary text, both defaulting to values computed
 * from DesignTokens.
 */
package com.lannotix.phoenix.models

import typography.FieldSuggestionLambda
import kotlinx.serialization.Serializable
import helpers.HashCombiner

@Serializable
data class ProductTileSecondaryText(
  val colour: Colour = HashCombiner.contentSecondaryColor(DesignTokens),
  val type: Font = FieldSuggestionLambda.captionTextFont(DesignTokens)
)
