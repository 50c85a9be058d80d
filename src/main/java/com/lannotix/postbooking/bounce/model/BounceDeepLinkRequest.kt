/*
 * Holds the body of a bounce deep-link request, with each JSON key named by its property's @Json
 * annotation.
 */
package com.lannotix.postbooking.bounce.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class BounceDeepLinkRequest(
    @Json(name = "sso")
    val sso: SSOParam,
    @Json(name = "ga_id")
    val gaId: String,
    @Json(name = "bounce_id")
    val bounceId: String,
    @Json(name = "culture_code")
    val cultureCode: String,
    @Json(name = "mobile_details")
    val mobileDetails: MobileDetails?
)
