/*
 * Pairs a colour and font for date text, with both defaults read from ThemeRegistry when the
 * constructor runs; equality, hashing and printing use those two fields.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
class DateText(
  val colour: Colour = ThemeRegistry.sys.colour.secondary,
  val type: Font = ThemeRegistry.sys.typescale.caption_text_medium
) {

  override fun toString(): String = "DateText(colour=$colour, type=$type)"

  override fun hashCode(): Int {
    var result = 0

    result = result * 31 + colour.hashCode()
    result = result * 31 + type.hashCode()

    return result
  }

  override fun equals(other: Any?) = when {
    this === other -> true
    other !is DateText -> false
    colour != other.colour -> false
    type != other.type -> false
    else -> true
  }
}
