/*
 * Moshi model of the token response: a required list under "ssr_data".
 */
package com.lannotix.rn.jwt

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JWTTokenDataClass(
    @Json(name = "ssr_data")
    val ssrData: List<SsrData>
)
