/*
 * Holds a QR code and its type, both as plain strings under snake_case JSON keys.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QrCodeResponse(@SerialName("qr_type") val qrType: String, @SerialName("qr_code") val qrCode: String)
