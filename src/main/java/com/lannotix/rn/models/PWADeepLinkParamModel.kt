/*
 * Holds the values read from or written to JSON under fixed key names; every property is nullable
 * and defaults to null, and userId and isLogin can be reassigned after parsing.
 */
package com.lannotix.rn.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@Keep
@JsonClass(generateAdapter = true)
data class PWADeepLinkParamModel (
    @Json(name = "refreshToken") val refreshToken: String? = null,
    @Json(name = "userId") var userId: String? = null,
    @Json(name = "base_currency") val baseCurrency: String? = null,
    @Json(name = "mobileDetails") val mobileDetails: JSONObject? = null,
    @Json(name = "is_login") var isLogin: Boolean? = null
    )
