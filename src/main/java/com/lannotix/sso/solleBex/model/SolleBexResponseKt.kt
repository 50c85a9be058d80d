@file:JvmName("SolleBexResponseKt")

package com.lannotix.sso.solleBex.model

import com.lannotix.sso.account.models.NationalIdData

/**
 * Maps the com.lannotix.sso.models response into this package's type; ic is rebuilt from
 * issueCountry and expiryDate, and null stays null.
 */
fun com.lannotix.sso.models.SolleBexResponse.toSolleBexResponse() = SolleBexResponse(
    expiryDate = this.expiryDate,
    passportNumber = this.passportNumber,
    mRZCode = this.mRZCode,
    passportIssueCountry = this.passportIssueCountry,
    passportType = this.passportType,
    icNumber = this.icNumber,
    ic = this.ic?.let {
        NationalIdData(
            issueCountry = it.issueCountry,
            expiryDate = it.expiryDate
        )
    }
)
