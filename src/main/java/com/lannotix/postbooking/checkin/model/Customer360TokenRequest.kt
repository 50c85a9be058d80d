/*
 * Request body with an optional app name, which is serialized by Moshi under the JSON key appName.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Customer360TokenRequest(
    @Json(name = "appName") var appName: String? = null
)
