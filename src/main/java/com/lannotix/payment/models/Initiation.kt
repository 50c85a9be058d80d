/*
 * Serializable initiation section holding an optional creditor account under the JSON key
 * CreditorAccount.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Initiation(
    @SerialName("CreditorAccount")
    var creditorAccount: CreditorAccount? = null
) {

    companion object
}
