/*
 * Holds the device, app and member details that the converter functions serialize to and from
 * JSON. Each property is nullable and maps to a snake_case JSON key through its SerialName.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileDetails(
  @SerialName("ga_client_id")
  val gaclientId: String?,
  @SerialName("device_id")
  val deviceId: String?,
  @SerialName("os")
  val os: String?,
  @SerialName("os_version")
  val osVersion: String?,
  @SerialName("device_brand")
  val deviceBrand: String?,
  @SerialName("device_model")
  val deviceModel: String?,
  @SerialName("fcm_token")
  val fcmToken: String?,
  @SerialName("app_version")
  val appVersion: String?,
  @SerialName("member_id")
  val memberId: String?,
) {
  /**
   * This empty companion is the receiver for the fromJson, fromJsonArray and array toJson
   * extensions, so they are called as MobileDetails.fromJson.
   */
  companion object
}
