/*
 * Sign-up request body that Moshi reads and writes through a generated adapter, and that @Keep
 * protects from code shrinking. On every construction, email and username fill each other when
 * only one is given, and mobilePhone is rebuilt from dialingCode and mobileNo.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignUpModelRequest(
    var email: String? = null,
    var username: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var id: String? = null,
    var sendEmail: Boolean? = null,
    var emailLanguageCode: String? = null,
    var mobileNo: String? = null,
    var dialingCode: String? = null,
    var mobilePhone: String? = null,
    var state: String? = null,
    var dvToken: String? = null,
) {
    init {
        // Email is filled first, so a body with only username gets both fields set to it, and one
        // with neither leaves both null.
        if (email == null) email = username
        if (username == null) username = email

        // Join dialingCode and mobileNo if both exist
        if (dialingCode.isSet() && mobileNo.isSet()) {
            mobilePhone = (dialingCode ?: "") + (mobileNo ?: "")
        }
    }
}
