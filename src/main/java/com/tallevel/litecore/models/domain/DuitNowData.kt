package com.tallevel.litecore.models.domain

/**
 * Data for initiating a duit now transaction for this provided account by the user.
 *
 * @property accountNumber duit now account number of the user
 * @property qrCode QR code for the account number
 */
data class DuitNowData(
    val accountNumber: String,
    val qrCode: String
)
