/*
 * Serializable request body describing the device's OS, OS version, API level and application
 * version; the device identifier is written under the JSON key "deviceID".
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceInfoRequestModel(
    val osType: String,
    val osVersion: String,
    val applicationVersion: String,
    val osAPILevel: Int?,
    @SerialName("deviceID") val deviceId: String,
)
