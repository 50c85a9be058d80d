/*
 * Maps a culture code to a language/region path, with null or unlisted codes giving en/gb, and
 * fills it into a URL format string.
 */
package com.lannotix.core.utils

object LocalisedUrl {
    fun mapCultureCodeToLocalisedPath(cultureCode: String?): String {
        return when (cultureCode) {
            "zh-CN" -> "zh/cn"
            "zh-HK" -> "zh/hk"
            "zh-TW" -> "zh/tw"
            "id-ID" -> "id/id"
            "ja-JP" -> "ja/jp"
            "ko-KR" -> "ko/kr"
            "ms-MY" -> "ms/my"
            "th-TH" -> "th/th"
            "vi-VN" -> "vi/vn"
            else -> "en/gb"
        }
    }
    fun getLocalisedTermsUrl(url: String,cultureCode: String?): String {
        // The path fills the url's format specifier; for example, ja-JP gives ja/jp.
        return String.format(url,mapCultureCodeToLocalisedPath(cultureCode))
    }
}
