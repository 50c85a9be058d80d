package com.lannotix.settings.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings request data class that will be used to generate JSON.
 */
@Serializable
data class SettingsRequest(
  val version: Int,
  val language: String,
  @SerialName("country")
  val countryCode: String,
  val platform: String,
)
