/*
 * Holds the list of SsrData entries read from a JSON object's "ssr_data" field.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class JWTTokenData(
    @Json(name = "ssr_data")
    val ssrData: List<SsrData>
) {

}
