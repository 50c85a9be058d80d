/*
 * Response holding an optional list of banner entries under the JSON "data" key.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep

@JsonClass(generateAdapter = true)
data class WalletAAMoneyBannerDetails(
        @Json(name = "data") val aaMoneyBannerData: List<Data>? = null
)
