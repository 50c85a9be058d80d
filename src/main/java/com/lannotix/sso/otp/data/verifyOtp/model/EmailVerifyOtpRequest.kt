/*
 * Defines the request body sent to verify an email OTP, plus helpers that read the part after the
 * first "@" of an email address. The helpers return a trimmed domain name or a webmail URL for
 * known domains, or check the domain against a configured list.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep
import com.lannotix.core.holder.ConstantHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EmailVerifyOtpRequest(
    @Json(name = "username") val userName: String,
    val password: String,
    val dialingCode: String,
    val phoneNumber: String,
    val otp: String
)

fun String.getEmailName(): String {
    val emailName = this.split("@").toList().let {
        it[1].replace(".com", "")
    }
    return emailName ?: ""
}

fun String.getEmailURL(): String? {
    return this.split("@").toList().let { emailDomain ->
        val emailDomainStr: String = emailDomain[1]
        // Matching ignores case; any unlisted domain returns an empty string.
        when (emailDomainStr.lowercase()) {
            "gmail.com" -> "https://mail.google.com"
            "outlook.com" -> "https://www.hotmail.com"
            "hotmail.com" -> "https://www.hotmail.com"
            "yahoo.com" -> "https://mg.mail.yahoo.com"
            "icloud.com" -> "https://www.icloud.com"
            "live.com" -> "https://www.hotmail.com"
            "qq.com" -> "https://mail.qq.com"
            "foxmail.com" -> "https://mail.qq.com"

            else -> ""
        }
    } ?: ""
}

fun String.isEmailOPenedInIAB(): Boolean {
    val emailListNames = ConstantHolder.getSignupEmailIABList().toList()
    val emailDomain = this.split("@")[1]
    // Only list entries written fully in upper or fully in lower case can match; mixed-case
    // entries never match.
    if (emailListNames.contains(emailDomain.uppercase())) {
        return true
    }

    if (emailListNames.contains(emailDomain.lowercase())) {
        return true
    }
    return false
}
