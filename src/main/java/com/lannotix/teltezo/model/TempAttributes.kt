/*
 * Holds the two non-null strings lob and env, each falling back to its declared default.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TempAttributes(
    @Json(name = "lob")
    val lob: String = "",
    @Json(name = "env")
    val env: String = "",
)
