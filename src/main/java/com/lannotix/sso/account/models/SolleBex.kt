/*
 * Immutable model of passport and national ID fields, each nullable and defaulting to null, so any
 * subset can be built or parsed.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SolleBex(

    val expiryDate: String? = null,
    val passportNumber: String? = null,
    val mRZCode: String? = null,
    val passportIssueCountry: String? = null,
    val passportType: String? = null,
    val icNumber: String? = null,
    val ic: NationalIdData?=null

)
