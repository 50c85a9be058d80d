/*
 * Bundles a QR code string, an optional amount and a WalletData value into one request.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class QRCodeRequest(
    val qrCode:String,
    val amount : String? = null,
    val walletData: WalletData
)
