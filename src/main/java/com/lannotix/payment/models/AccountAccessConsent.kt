package com.lannotix.payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// =============================================================================
// AccountAccessConsent
// =============================================================================

/**
 * AccountAccessConsent — account access consent payload.
 *
 * Serialised with the JSON keys `"Data"` and `"SupplementaryData"`; both are
 * optional and omitted when null unless the encoder is configured to write
 * defaults.
 *
 * @property data               Inner consent payload.
 * @property supplementaryData  Supplementary metadata.
 */
@Serializable
public data class AccountAccessConsent(
    @SerialName("Data")
    var data: Data? = null,
    @SerialName("SupplementaryData")
    var supplementaryData: SupplementaryData? = null,
)
