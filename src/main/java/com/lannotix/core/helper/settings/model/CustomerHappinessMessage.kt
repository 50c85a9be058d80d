/*
 * Holds one optional EnGb value for each of ten locales. The @Json names map hyphenated keys such
 * as "en-gb" and "zh-tw", which can't be Kotlin property names. Every locale uses the same EnGb
 * type.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomerHappinessMessage(
    @param:Json(name = "en-gb") val enGb: EnGb?,
    @param:Json(name = "id-id") val idId: EnGb?,
    @param:Json(name = "ja-jp") val jaJp: EnGb?,
    @param:Json(name = "ko-kr") val koKr: EnGb?,
    @param:Json(name = "ms-my") val msMy: EnGb?,
    @param:Json(name = "th-th") val thTh: EnGb?,
    @param:Json(name = "vi-vn") val viVn: EnGb?,
    @param:Json(name = "zh-cn") val zhCn: EnGb?,
    @param:Json(name = "zh-hk") val zhHk: EnGb?,
    @param:Json(name = "zh-tw") val zhTw: EnGb?
)
