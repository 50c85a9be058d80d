/*
 * Each call builds a fresh default Moshi instance and returns an adapter for VerifyOtpErrorModel
 * from it.
 */
package com.lannotix.sso

import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpErrorModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal val VerifyOtpErrorModelAdapterLambda: () -> JsonAdapter<VerifyOtpErrorModel> = {
    Moshi.Builder()
        .build()
        .adapter(VerifyOtpErrorModel::class.java)
}
