/*
 * Models a monetary amount as text with an optional currency code for JSON exchange.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding accepts capitalized or lowercase keys, while encoding writes lowercase.
 */
@Serializable
data class Amount(

    @SerialName("amount")
    @JsonNames("Amount", "amount")
    var amount: String = "0.0",

    @SerialName("currency")
    @JsonNames("Currency", "currency")
    var currency: String? = Balance.Currency.MYR.toString(),
)
