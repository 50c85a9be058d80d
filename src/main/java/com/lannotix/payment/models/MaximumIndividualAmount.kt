/*
 * Holds a single-payment cap as an optional amount and currency, read from capitalized JSON keys.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaximumIndividualAmount(
    @SerialName(value = "Amount")
    var amount: String? = null,
    @SerialName(value = "Currency")
    var currency: String? = null
)
