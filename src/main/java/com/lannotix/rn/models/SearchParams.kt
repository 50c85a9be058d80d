/*
 * Holds the flight search inputs as nullable strings, passenger counts that default to 0 and a
 * loyalty flag that defaults to false. Gson reads the dates from the keys depart and return, while
 * the generated Moshi adapter reads and writes them as departDate and returnDate.
 */
package com.lannotix.rn.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchParams(
        @SerializedName("tripType")
        val tripType: String? = null,
        @SerializedName("promocode")
        val promocode: String? = null,
        @SerializedName("from")
        val from: String? = null,
        @SerializedName("to")
        val to: String? = null,
        @SerializedName("depart")
        val departDate: String? = null,
        @SerializedName("adult")
        val adult: Int = 0,
        @SerializedName("infant")
        val infant: Int = 0,
        @SerializedName("return")
        val returnDate: String? = null,
        @SerializedName("child")
        val child: Int = 0,
        @SerializedName("youngAdult")
        val youngAdult: Int = 0,
        @SerializedName("isBigLoyaltyRedemptionEnabled")
        val isBigLoyaltyRedemptionEnabled: Boolean = false
)
