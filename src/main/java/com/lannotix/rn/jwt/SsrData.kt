/*
 * Moshi JSON model holding a source, an ssrgroup and an ssrlist of strings, all three declared
 * non-null.
 */
package com.lannotix.rn.jwt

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
