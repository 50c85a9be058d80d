/*
 * Device and OS description that Moshi maps to snake_case keys. Declared defaults apply only when
 * a key is missing, while an explicit JSON null still yields null.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MobileDetails(
    @Json(name = "device_brand") val deviceBrand: String? = "",
    @Json(name = "device_model") val deviceModel: String? = "",
    @Json(name = "platform") val platform: String? = "",
    @Json(name = "os_version") val osVersion: String? = "",
    @Json(name = "os") val os: String? = "",
)
