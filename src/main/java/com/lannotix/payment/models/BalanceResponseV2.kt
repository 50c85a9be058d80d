/*
 * Serializable wrapper holding an optional balance payload under the JSON key "Data".
 */
package com.lannotix.payment.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BalanceResponseV2(
    @SerialName("Data") var data: BalanceData? = null
)
