/*
 * Holds one entry of the BinSettings payload and maps the capitalized wire keys onto Kotlin
 * properties. Moshi reads and writes it through BinSettingJsonAdapter.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, so any key absent from the JSON ends up as null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BinSetting(
    @Json(name = "AllowCardBins") val allowCardBins: List<String>?,
    @Json(name = "BinRange") val binRange: String?,
    @Json(name = "BinRanges") val binRanges: List<BinRangeDetail>?,
    @Json(name = "BlockCardBin") val blockCardBin: String?,
    @Json(name = "CardBin") val cardBin: String?,
    @Json(name = "CardImageSrcUrl") val cardImageSrcUrl: String?,
    @Json(name = "PMID") val pmid: String?,
    @Json(name = "PayMethodCode") val payMethodCode: String?,
    @Json(name = "PayOptMethodCode") val payOptMethodCode: String?
)
