/*
 * Wraps one optional string, read and written under the JSON key encrypted-string, defaulting to
 * null.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItineraryFlightModel(@SerialName("encrypted-string") val encryptedString: String? = null) {
    companion object {}
}
