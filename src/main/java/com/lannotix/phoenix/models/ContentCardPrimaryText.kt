/*
 * Serializable primary text styling for content cards; it defaults to the primary content colour
 * and heading_4 type.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentCardPrimaryText(
  val colour: Colour = DesignTokens.sys.colour.content_primary,
  val type: Font = DesignTokens.sys.typescale.heading_4,
)
