/*
 * Holds one transaction; every field is nullable, defaults to null and stays reassignable.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class Transaction(
    var type: String? = null,
    var amount: Double? = null,
    var id: String? = null,
    var date: String? = null,
    var channelType: String? = null,
    var eMoneyMaxAmount: String? = null,
    var merchantName: String? = null,
    var transactionStatus: Int? = null,
    var transferType: String? = null,
)
