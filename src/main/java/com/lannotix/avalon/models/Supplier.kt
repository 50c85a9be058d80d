/*
 * Serializable supplier record whose json helpers delegate to the converter extension functions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Supplier (
  var name: String? = null
) {

  fun json() = this.toJson()

  fun jsonPretty() = this.toJsonPretty()

  companion object {

    @JvmStatic
    fun builder() = SupplierBuilder()

  }

}
