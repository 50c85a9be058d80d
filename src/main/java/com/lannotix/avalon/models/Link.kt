/*
 * Holds optional mobile and web strings, serializable to JSON, with a builder entry point and JSON
 * helpers.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Link @JvmOverloads constructor(
  var mobile: String? = null,
  var web: String? = null
) {

  companion object {
    @JvmStatic
    fun builder() = LinkBuilder()
  }

  /**
   * Compact output; jsonPretty uses the pretty serializer instead.
   */
  fun json(): String = toJson()

  fun jsonPretty(): String = toJsonPretty()
}
