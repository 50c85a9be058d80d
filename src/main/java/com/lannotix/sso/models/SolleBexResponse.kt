/*
 * Serializable record of passport and ID fields, each nullable and defaulting to null; the empty
 * companion hosts converter extensions.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class SolleBexResponse (
    val expiryDate: String? = null,
    val passportNumber: String? = null,
    val mRZCode: String? = null,
    val passportIssueCountry: String? = null,
    val passportType: String? = null,
    val icNumber: String? = null,
    val ic: NationalIdData? = null,
) { companion object }
