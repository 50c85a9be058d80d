/*
 * Serializable balance entry mapped to capitalized JSON keys; every property defaults to null, so
 * absent fields decode as null.
 */
package com.lannotix.payment.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BalanceV2(
    @SerialName("AccountId") var accountId: String? = null,
    @SerialName("Amount") var amount: Amount? = null,
    @SerialName("CreditDebitIndicator") var creditDebitIndicator: String? = null,
    @SerialName("Type") var type: String? = null,
    @SerialName("DateTime") var dateTime: String? = null,
    @SerialName("AccountTier") var accountTierRaw: String? = null
)
