/*
 * Describes one BIN range entry; capitalised JSON names map to Kotlin properties, and every field
 * is nullable with no default.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BinRangeDetail(
    @Json(name = "EndRange")
    val endRange: String?,
    @Json(name = "PMID")
    val pmid: Int?,
    @Json(name = "StartRange")
    val startRange: String?
)
