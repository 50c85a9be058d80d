/*
 * Holds a serializable provider name and agent, both defaulting to null, with a builder factory
 * and JSON helpers like PickupInfo.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable data class Provider @JvmOverloads constructor(
  var name: String? = null,
  var agent: String? = null
) {
  companion object {
    @JvmStatic
    fun builder(): ProviderBuilder = ProviderBuilder()
  }
  fun json(): String = this.toJson()
  fun jsonPretty(): String = this.toJsonPretty()
}
