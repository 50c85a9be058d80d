/*
 * Device and app details sent under mobile_details in BounceDeepLinkRequest, each mapped by Moshi
 * to a snake_case JSON key.
 */
package com.lannotix.data.bounce.model

import com.squareup.moshi.Json

/**
 * Every field is nullable, so any detail that cannot be read can be passed as null.
 */
data class MobileDetails(
    //google analytics client id
    @Json(name = "ga_client_id")
    val gaclientId: String?,

    @Json(name = "device_id")
    val deviceId: String?,

    @Json(name = "os")
    val os: String?,

    @Json(name = "os_version")
    val osVersion: String?,

    @Json(name = "device_brand")
    val deviceBrand: String?,

    @Json(name = "device_model")
    val deviceModel: String?,

    @Json(name = "fcm_token")
    val fcmToken: String?,

    @Json(name = "app_version")
    val appVersion: String?,

    @Json(name = "member_id")
    val memberId: String?
)
