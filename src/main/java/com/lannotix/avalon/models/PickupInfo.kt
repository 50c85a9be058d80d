/*
 * Holds a serializable pickup record whose fields all default to null, and routes JSON output
 * through the converter extensions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit trailing arguments.
 */
@Serializable data class PickupInfo @JvmOverloads constructor(
  var name: String? = null,
  var address: String? = null,
  var senderInfo: SenderInfo? = null,
  var arrived: Boolean? = null
) {
  companion object {
    @JvmStatic
    fun builder(): PickupInfoBuilder = PickupInfoBuilder()
  }
  fun json(): String = this.toJson()
  fun jsonPretty(): String = this.toJsonPretty()
}
