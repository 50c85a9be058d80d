/*
 * Serializable icon styling for content cards; colour defaults to the secondary content token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentCardIcon(
  val colour: Colour = DesignTokens.sys.colour.content_secondary,
)
