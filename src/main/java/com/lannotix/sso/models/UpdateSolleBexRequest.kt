/*
 * Serializable request body with five optional fields. Each field defaults to null, so any subset
 * can be omitted.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable data class UpdateSolleBexRequest(
    val expiryDate: String? = null,
    val passportIssueCountry: String? = null,
    val passportNumber: String? = null,
    val icNumber: String? = null,
    val ic: NationalIdData? = null,
) { companion object }
