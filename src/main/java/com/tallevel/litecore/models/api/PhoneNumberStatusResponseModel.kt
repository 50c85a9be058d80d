/*
 * Decodes a phone number status reply into a wallet type and an optional OTP token.
 */
package com.tallevel.litecore.models.api

import com.tallevel.litecore.models.WalletType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The handphone_status value must decode as a WalletType; otp_token may be null.
 */
@Serializable
data class PhoneNumberStatusResponseModel(
    @SerialName("handphone_status")
    val walletType: WalletType,
    @SerialName("otp_token")
    val otpToken : String?
)
