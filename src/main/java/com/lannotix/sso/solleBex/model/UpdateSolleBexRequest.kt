/*
 * Moshi-serialized request with optional passport and IC update fields, which converts into the
 * com.lannotix.sso.models request type.
 */
package com.lannotix.sso.solleBex.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateSolleBexRequest(
    val expiryDate: String? = null,
    val passportIssueCountry: String? = null,
    val passportNumber: String? = null,
    val icNumber: String? = null,
    val ic: NationalIdData? = null
) {
    /**
     * Builds the com.lannotix.sso.models request; ic is rebuilt from issueCountry and expiryDate,
     * and a null ic stays null.
     */
    fun toSolleBexRequest() = com.lannotix.sso.models.UpdateSolleBexRequest(
        expiryDate = this.expiryDate,
        passportIssueCountry = this.passportIssueCountry,
        passportNumber = this.passportNumber,
        icNumber = this.icNumber,
        ic = this.ic?.let {
            // Arguments are passed by name, so a change in this constructor's parameter order
            // cannot swap the two same-typed strings.
            com.lannotix.sso.models.NationalIdData(
                issueCountry = it.issueCountry,
                expiryDate = it.expiryDate
            )
        }
    )
}
