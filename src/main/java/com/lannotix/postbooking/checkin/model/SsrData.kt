/*
 * Carries a source string, a group string and a string list, all required, to and from JSON.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SsrData(

    @Json(name = "source")
    val source: String,
    @Json(name = "ssrgroup")
    val ssrgroup: String,
    @Json(name = "ssrlist")
    val ssrlist: List<String>


)
