/*
 * Serializable passenger ID and URL pair; either JSON key may be absent and decodes as null.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardingPassPdfUrl (
    @SerialName("PassengerID")
    val passengerID: String? = null,

    @SerialName("URL")
    val uRL: String? = null
)
