/*
 * Serializable balance reply in which every field has a default, and amount starts as a fresh
 * Amount rather than null.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BalanceResponse(
    var status: String? = null,
    var responseCode: String? = null,
    var statusCode: String? = null,
    var message: String? = null,
    var type: String? = null,
    var amount: Amount? = Amount(),
    var dateTime: String? = null,
    var creditDebitIndicator: String? = null,
    var accountId: String? = null,
    @SerialName("accountTier")
    var accountTierRaw: String? = null,
) {
    /**
     * The empty companion lets converter extensions be called on the type, as in
     * BalanceResponse.fromJson.
     */
    companion object
}
