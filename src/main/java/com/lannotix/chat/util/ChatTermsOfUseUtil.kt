/*
 * Builds the chat terms page address for a culture code by putting a language/region path segment
 * into a fixed template.
 */
package com.lannotix.chat.util

internal object ChatTermsOfUseUtil {
	fun getLocalisedChatTermsUrl(cultureCode: String?): String {
		return "https://www.lannotix.com/aa/about-us/%s/chat-terms-and-conditions.html".format(mapCultureCodeToLocalisedPath(cultureCode))
	}

	fun mapCultureCodeToLocalisedPath(cultureCode: String?): String {
		// Only these exact, case-sensitive codes match; null, unlisted or differently cased codes
		// fall back to en/gb.
		return when (cultureCode) {
			"zh-CN" -> "zh/cn"
			"zh-TW" -> "zh/tw"
			"zh-HK" -> "zh/hk"
			"th-TH" -> "th/th"
			"vi-VN" -> "vi/vn"
			"id-ID" -> "id/id"
			"ms-MY" -> "ms/my"
			"ko-KR" -> "ko/kr"
			"ja-JP" -> "ja/jp"
			else -> "en/gb"
		}
	}
}
