/*
 * Holds two optional identifiers, serialized under capitalized JSON keys; both default to null.
 */
package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupplementaryData(
  @SerialName("ExternalIdentification") var externalIdentification: String? = null,
  @SerialName("ExternalUserReference") var externalUserReference: String? = null
)
