/*
 * Holds six optional strings for a flight search, such as sort type, currency and locale, each
 * defaulting to null. The gson names match the property names used as JSON keys.
 */
package com.lannotix.rn.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchMetadata(
    @SerializedName("directDeeplink")
    val directDeeplink: String? = null,
    @SerializedName("sortType")
    val sortType: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("flightProvider")
    val flightProvider: String? = null,
    @SerializedName("snapProvider")
    val snapProvider: String? = null
)
