/*
 * Email verification body. Moshi writes userName under the key "username" and the other fields by
 * property name.
 */
package com.lannotix.data.otp.verifyOtp.model

import com.squareup.moshi.Json

data class EmailVerifyOtpRequest(
        @Json(name = "username") private val userName: String,
        private val password: String,
        private val dialingCode: String,
        private val phoneNumber: String,
        private val otp: String)
