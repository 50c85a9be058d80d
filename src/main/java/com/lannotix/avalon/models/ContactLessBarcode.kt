/*
 * Serializable record of an optional Base64 image, passenger ID and URL, each null when its key is
 * missing.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactLessBarcode(
    @SerialName("ImageBase64")
    val imageBase64: String? = null,
    @SerialName("PassengerID")
    val passengerID: String? = null,
    @SerialName("URL")
    val uRL: String? = null
) {
    /**
     * Empty; exists so JSON helpers can extend the companion.
     */
    companion object
}
