/*
 * Describes a recurring payment limit: an amount and currency plus period type and alignment, all
 * optional strings under capitalized JSON keys.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PeriodicLimits(
    @SerialName(value = "Amount")
    var amount: String? = null,
    @SerialName(value = "Currency")
    var currency: String? = null,
    @SerialName(value = "PeriodAlignment")
    var periodAlignment: String? = null,
    @SerialName(value = "PeriodType")
    var periodType: String? = null
)
