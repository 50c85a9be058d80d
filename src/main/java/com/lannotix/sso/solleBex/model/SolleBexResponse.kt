package com.lannotix.sso.solleBex.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.NationalIdData
import com.lannotix.sso.account.models.SolleBex

@Keep
data class SolleBexResponse(
    val expiryDate: String? = null,
    val passportNumber: String? = null,
    val mRZCode: String? = null,
    val passportIssueCountry: String? = null,
    val passportType: String? = null,
    val icNumber: String? = null,
    val ic: NationalIdData? = null
) {
    /**
     * Arguments are positional, so their order must match SolleBex's constructor; a mismatch
     * there would silently swap same-typed strings.
     */
    fun toModel() = SolleBex(
        expiryDate,
        passportNumber,
        mRZCode,
        passportIssueCountry,
        passportType,
        icNumber,
        ic
    )
}
