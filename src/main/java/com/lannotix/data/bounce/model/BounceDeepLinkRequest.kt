package com.lannotix.data.bounce.model

import com.squareup.moshi.Json

data class BounceDeepLinkRequest(
    //user detail in the app
    @Json(name = "sso") val sso: SSOParam,

    //device google analytics details
    @Json(name = "ga_id") val gaId: String,

    @Json(name = "bounce_id") val bounceId: String,

    //app lang
    @Json(name = "culture_code") val cultureCode: String,

    //additional mobile details
    @Json(name = "mobile_details") val mobileDetails: MobileDetails?
)
