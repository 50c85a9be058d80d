/*
 * Serializable setting entry pairing a key with an optional shared value and an optional local
 * value.
 */
package com.lannotix.settings.models

import kotlinx.serialization.Serializable

@Serializable
data class SettingData (
  var key: String = "",
  var value: String? = null,
  var localValue: String? = null
) {
  override fun toString(): String =
    "SettingData(key=$key, value=$value, localValue=" + localValue + ")"
}
