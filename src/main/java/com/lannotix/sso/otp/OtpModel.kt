/*
 * Parcelable holder for the user data passed through the OTP flow: email, password, names, gender,
 * phone, state and purpose.
 */
package com.lannotix.sso.otp

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops the shrinker from removing or renaming the class, so the Parcelize-generated code
 * still finds it.
 */
@Keep
@Parcelize
data class OtpModel(
    val email: String? = null,
    val password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val gender: String? = null,
    var dialingCode: String? = null,
    var mobilePhone: String? = null,
    val state: String? = null,
    val purpose: String? = null,
) : Parcelable {
    /**
     * Delegates to the primary constructor with password set to an empty string.
     */
    constructor(
        email: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        gender: String? = null,
        dialingCode: String? = null,
        mobilePhone: String? = null,
        state: String? = null,
        purpose: String? = null,
    ) : this(
        email,
        "", // default password
        firstName,
        lastName,
        gender,
        dialingCode,
        mobilePhone,
        state,
        purpose,
    )

    /**
     * Calls the eight-argument constructor, so password becomes "" and dialingCode, mobilePhone,
     * state and purpose become null; OtpModel("a@b", "A", "B", "M") yields exactly that.
     */
    constructor(
        email: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        gender: String? = null,
    ) : this(
        email,
        firstName,
        lastName,
        gender,
        null,
        null,
        null,
        null,
    )
}
