/*
 * Holds the server's user status reply, decoded from JSON with kotlinx.serialization.
 */
package com.tallevel.litecore.models.api

import com.tallevel.litecore.models.WalletType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key userStatus2 fills userStatus, and accountTier and passcodeTimeoutTill accept null.
 */
@Serializable
internal data class UserStatusResponseModel(
    @SerialName("userStatus2")
    val userStatus: String,
    val accountTier: WalletType?,
    val otpToken: String,
    val suspicious: Boolean,
    val hasPasscode: Boolean,
    val passcodeTriesRemaining: Int,
    val passcodeTimeoutTill: String?
)
