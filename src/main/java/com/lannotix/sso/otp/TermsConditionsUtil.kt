/*
 * Builds localized legal-page URLs by filling a culture code's country/language path into each
 * address's %s slot.
 */
package com.lannotix.sso.otp

object TermsConditionsUtil {

    /**
     * Maps a culture code to a country/language path; null or any unlisted code, such as "en-US",
     * falls back to "my/en".
     */
    fun toLocalePath(cultureCode: String?): String {
        return when (cultureCode) {
            "id-ID" -> "id/id"
            "vi-VN" -> "vn/vi"
            "ms-MY" -> "my/ms"
            "ja-JP" -> "jp/ja"
            "ko-KR" -> "kr/ko"
            "th-TH" -> "th/th"
            "zh-HK" -> "hk/zh"
            "zh-TW" -> "tw/zh"
            "zh-CN" -> "cn/zh"
            else -> "my/en"
        }
    }

    fun getPrivacyPolicyUrl(cultureCode: String?): String {
        // For "th-TH" the path inserted is "th/th".
        return "https://www.airline.example/%s/about-us/privacy-policy.page".format(toLocalePath(cultureCode))
    }

    /**
     * Only "zh-CN" gets a localized path here; every other code, including "ja-JP", gets "my/en".
     */
    fun getTermOfUseUrl(cultureCode: String?): String {
        return "https://www.airline.example/%s/about-us/terms-of-use.page".format(
            if (cultureCode == "zh-CN") "cn/zh" else "my/en"
        )
    }

    fun getTermsAndConditionsUrl(cultureCode: String?): String {
        return "https://www.airline.example/%s/about-us/terms-and-conditions.page".format(toLocalePath(cultureCode))
    }

}
