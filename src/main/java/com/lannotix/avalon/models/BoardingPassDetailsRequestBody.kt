/*
 * Holds a serializable request payload whose fields all default to null, except contactless, which
 * defaults to the string "true".
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class BoardingPassDetailsRequestBody(
    val pnr: String? = null,
    val journeyType: String? = null,
    val lastName: String? = null,
    val passengerNumber: String? = null,
    val googleWalletAvailable: String? = null,
    val validBaggageSSRList: List<String>? = null,
    val contactless:String = "true"
)
