/*
 * Holds one optional string per culture code, each read from a JSON key such as "en-GB"; the
 * generated Moshi adapter does the mapping, and @Keep stops code shrinking from removing the
 * class.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CultureCodeList(
    @Json(name = "en-GB") val enGB: String?,
    @Json(name = "en-TT") val enTT: String?,
    @Json(name = "id-ID") val idID: String?,
    @Json(name = "ja-JP") val jaJP: String?,
    @Json(name = "ko-KR") val koKR: String?,
    @Json(name = "ms-MY") val msMY: String?,
    @Json(name = "vi-VN") val viVN: String?,
    @Json(name = "zh-CN") val zhCN: String?,
    @Json(name = "zh-HK") val zhHK: String?,
    @Json(name = "zh-TW") val zhTW: String?
)
