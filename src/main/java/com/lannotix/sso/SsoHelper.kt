/*
 * Stateless helpers: a language list trimmed by two feature flags, and three lookups keyed on the
 * text after an email's first @. getEmailURL and isEmailOpenedInAppBrowser check the same eight
 * domains, so the second is true exactly when the first returns a non-empty string.
 */
package com.lannotix.sso

object SsoHelper {
    // list key-name values, e.g. ("en-GB", "English") or ("ms-MY", "Bahasa Malaysia")

    fun getCultureCodeList(
        isCambodiaSupportEnabled: Boolean = false,
        isRussianSupportEnabled: Boolean = false
    ): List<Pair<String, String>> {

        // Entries keep the map's declaration order, so the list order follows
        // getDefaultCultureCodeList.
        val cultureCodeList = getDefaultCultureCodeList().toList()

        // Example: both flags false drop km-KH and ru-RU, leaving 12 of the 14 entries. Russian
        // support alone still drops km-KH, and only both flags true keep all 14.
        return when {
            // cambodia = false, russia = false
            !isCambodiaSupportEnabled && !isRussianSupportEnabled -> {
                cultureCodeList.filter { it.first != "km-KH" && it.first != "ru-RU" }
            }
            // cambodia = false
            !isCambodiaSupportEnabled -> {
                cultureCodeList.filter { it.first != "km-KH" }
            }
            // russia = true
            isRussianSupportEnabled -> {
                cultureCodeList
            }
            // cambodia = true, russia = false
            else -> {
                cultureCodeList.filter { it.first != "ru-RU" }
            }
        }
    }

    internal fun getDefaultCultureCodeList(): Map<String, String> {
        return mapOf(
            "zh-TW" to "繁體中文",
            "zh-HK" to "繁體中文 (香港)",
            "en-GB" to "English",
            "ms-MY" to "Bahasa Malaysia",
            "vi-VN" to "Tiếng Việt",
            "ja-JP" to "日本語",
            "th-TH" to "ภาษาไทย",
            "ko-KR" to "한국어",
            "zh-CN" to "简体中文",
            "id-ID" to "Bahasa Indonesia",
            "tr-TR" to "Türkçe",
            "km-KH" to "ភាសាខ្មែរ",
            "ru-RU" to "Русский",
            "uz-UZ" to "Uzbek"
        )
    }

    fun getEmailName(email: String): String {
        // The email must contain @, otherwise index 1 throws IndexOutOfBoundsException.
        var emailDomain = email.split("@").toList()[1]
        // .com is removed, then the first letter is upper-cased, so abc.com gives Abc.
        emailDomain = emailDomain.replace(".com", "")
        if (emailDomain.isNotEmpty()) {
            emailDomain = emailDomain[0].uppercase() + emailDomain.substring(1)
        }
        return emailDomain
    }

    fun getEmailURL(email: String): String {
        val emailDomain = email.split("@").toList()[1].lowercase()
        // The domain is lower-cased first, so matching ignores case. Any domain not listed returns
        // an empty string.
        return when (emailDomain) {
            "gmail.com" -> "https://mail.google.com"
            "hotmail.com", "live.com", "outlook.com" -> "https://www.hotmail.com"
            "qq.com", "foxmail.com" -> "https://mail.qq.com"
            "yahoo.com" -> "https://mg.mail.yahoo.com"
            "icloud.com" -> "https://www.icloud.com"

            else -> ""
        }
    }

    fun isEmailOpenedInAppBrowser(email: String): Boolean {
        val listOfEmail = arrayOf("gmail.com","yahoo.com","hotmail.com","outlook.com","live.com","qq.com","foxmail.com","icloud.com")
        val emailAddress = email.split("@")
        return listOfEmail.contains(emailAddress[1].uppercase()) || listOfEmail.contains(emailAddress[1].lowercase())
    }
}
