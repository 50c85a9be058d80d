/*
 * Serializable thumbnail record holding a URL and two pairs of dimensions; every field is nullable
 * and has a default.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
public data class Thumbnails(
  public var url: String? = "",
  public var real_width: Int? = 0,
  public var width: Int? = 0,
  public var height: Int? = 0,
  public var real_height: Int? = 0
)
