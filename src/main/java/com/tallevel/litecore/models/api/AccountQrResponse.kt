/*
 * Holds a decoded reply that may carry QR code data, account rows, or both.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountQrResponse(
    @SerialName("QRCodeResponse") val qrCodeData: QrCodeResponse?,
    @SerialName("AccountResponse") val accountResponse: AccountResponse?
)
