package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so "{}" decodes to an Item with all fields null.
 */
@Serializable
data class Item @JvmOverloads constructor(
  var currency: String? = null,
  var name: String? = null,
  var totalAmount: Double? = null) {
    companion object {
        @JvmStatic
        fun builder() : ItemBuilder  {
          return ItemBuilder()
        }
    }

    /**
     * Convert a Item to a json string
     *
     */
    fun json(): String {
      return this.toJson()
    }

    /**
     * Convert a Item to a pretty json string
     *
     */
    fun jsonPretty(): String {
      return this.toJsonPretty()
    }
}
