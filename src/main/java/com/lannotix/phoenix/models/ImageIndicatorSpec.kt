/*
 * Wraps one indicator container, which defaults to a container built with its own token defaults.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public class ImageIndicatorSpec(public val container: ImageIndicatorContainer =
    ImageIndicatorContainer()) {
  /**
   * Two specs are equal exactly when their containers are equal, so container equality decides
   * this result.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageIndicatorSpec) return false

    if (container != other.container) return false

    return true
  }

  override fun hashCode(): Int = container.hashCode()

  override fun toString(): String = "ImageIndicatorSpec(container=$container)"
}
