/*
 * Serializable model of a VRP consent with three optional sections read from and written to the
 * JSON keys Data, Initiation and SupplementaryData.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * VRP Consent 
 */
@Serializable
data class DomesticVrpConsent(
    @SerialName("Data")
    var `data`: Data? = null,
    @SerialName("Initiation")
    var initiation: Initiation? = null,
    @SerialName("SupplementaryData")
    var supplementaryData: SupplementaryData? = null
) {

    /**
     * The empty companion lets the converter extensions be called on the type name.
     */
    companion object
}
