/*
 * Holds one marketing message as ten optional strings, each stored under a JSON key named by a
 * language-region tag, with nothing defaulted.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default value, so its adapter must pass every field, null or not, to this
 * constructor.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MarketingMessageMember(
    @Json(name = "en-gb") val enGb: String?,
    @Json(name = "id-id") val idId: String?,
    @Json(name = "ja-jp") val jaJp: String?,
    @Json(name = "ko-kr") val koKr: String?,
    @Json(name = "ms-my") val msMy: String?,
    @Json(name = "th-th") val thTh: String?,
    @Json(name = "vi-vn") val viVn: String?,
    @Json(name = "zh-cn") val zhCn: String?,
    @Json(name = "zh-hk") val zhHk: String?,
    @Json(name = "zh-tw") val zhTw: String?
)
