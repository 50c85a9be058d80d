package com.lannotix.payment.models

import kotlinx.serialization.Serializable

/**
 * LinkBriraZoResponse.kt
 *
 * Response model for linking a BriraZo account.
 * Contains the consent IDs returned for the link request.
 */
@Serializable
data class LinkBriraZoResponse(
    /** Response status */
    var status: String? = null,

    /** Response code */
    var responseCode: String? = null,

    /** Status code */
    var statusCode: String? = null,

    /** Descriptive message */
    var message: String? = null,

    /** Master consent ID grouping the consents */
    var masterConsentId: String? = null,

    /** Account access consent */
    var accountAccessConsent: AccountAccessConsent? = null,

    /** Domestic VRP consent list */
    var domesticVrpConsent: List<DomesticVrpConsent>? = null,

    /** Deep link URL */
    var deeplink: String? = null,

    /** When the link was made */
    var linkingTimeStamp: String? = null,

    /** When the consent was given */
    var consentTimeStamp: String? = null
) {
    /** Domestic VRP consents as an array, or null when there is no list */
    fun getDomesticVrpConsentArray(): Array<DomesticVrpConsent>? =
        domesticVrpConsent?.toTypedArray()
}
