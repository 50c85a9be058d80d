/*
 * Serializable image styling for content cards; shape defaults to the large corner token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentCardImage(
  val shape: Corner = DesignTokens.sys.shape.corner.large,
)
