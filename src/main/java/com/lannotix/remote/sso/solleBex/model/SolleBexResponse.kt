/*
 * Travel document fields, each a nullable string defaulting to null, so any may be missing.
 */
package com.lannotix.remote.sso.solleBex.model

data class SolleBexResponse(
        val expiryDate: String? = null,
        val passportNumber: String? = null,
        val mRZCode: String? = null,
        val passportIssueCountry: String? = null,
        val passportType: String? = null
)
