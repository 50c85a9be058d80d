/*
 * Holds a creditor account's scheme, identification and name as a serializable record whose
 * optional fields map to capitalized JSON keys.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * To include creditor account details.
 */
@Serializable
data class CreditorAccount(
    @SerialName(value = "Scheme")
    var scheme: String? = null,

    @SerialName(value = "Identification")
    var identification: String? = null,

    @SerialName(value = "Name")
    var name: String? = null,
) {
    /**
     * Empty companion lets the converter extensions be called on the class itself.
     */
    companion object
}
