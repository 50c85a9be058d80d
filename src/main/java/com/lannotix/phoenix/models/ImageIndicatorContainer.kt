/*
 * Describes the container of an image indicator as a colour and a corner shape. Both fields
 * default to the shared design tokens, so an empty constructor call uses the system secondary
 * colour and the full corner.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public class ImageIndicatorContainer(
  public val colour: Colour = DesignTokens.sys.colour.secondary,
  public val shape: Corner = DesignTokens.sys.shape.corner.full
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageIndicatorContainer) return false

    if (colour != other.colour) return false
    if (shape != other.shape) return false

    return true
  }

  /**
   * Combines the colour and shape hashes with a multiplier of 31, matching the two fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = colour.hashCode()
    result = 31 * result + shape.hashCode()
    return result
  }

  override fun toString(): String =
    "ImageIndicatorContainer(colour=$colour, shape=$shape)"
}
