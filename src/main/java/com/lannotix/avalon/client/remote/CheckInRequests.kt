package com.lannotix.avalon.client.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The check-in service's hosts, when the builder gives none. */
internal object Constants {
    const val GO_PLUS_HOST_STG = "goplus.staging.example"
    const val GO_PLUS_HOST_PRD = "goplus.example"
}

/** Body of the check-in SSR key request: the JWT validation source. */
@Serializable
internal data class CheckInSsrKeyRequest(val jwt: String)

/** Body of the boarding pass request: the booking's reference. */
@Serializable
internal data class FetchBPDetailsRequest(val refId: String)

/** Body of the check-in page link request for one booking and journey. */
@Serializable
internal data class CheckInDeepLinkRequest(
    val pnr: String? = null,
    val lastname: String? = null,
    val sourceJson: JsonObject? = null,
    val airlineCode: String? = null,
    val isCheckInSelect: Boolean = false,
    val countryCodeApp: String? = null,
    val languageCode: String? = null,
    val languageCountry: String? = null,
    val refreshToken: String? = null,
    val userId: String? = null,
    val journeyIndex: Int = 0,
    val ssrKey: String? = null,
    val onlyKYC: Boolean = false,
)
