/*
 * Carries a QR code payment's validity and success flags plus receipt details, each defaulting to
 * null.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

/**
 * Balance and amount are kept as strings, not numbers.
 */
@Keep
data class PaymentData(
    var isQrCodePaymentSuccess: Boolean? = null,
    var isQRCodeValid: Boolean? = null,
    val qrCode: String? = null,
    val currentBalance: String? = null,
    val merchantName: String? = null,
    val amountPaid: String? = null,
    val transactionID: String? = null,
    val date: Long? = null,
)
