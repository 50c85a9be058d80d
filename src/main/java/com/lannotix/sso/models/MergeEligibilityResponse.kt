/*
 * Serializable merge-eligibility reply in which every field is optional and defaults to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MergeEligibilityResponse(
	@SerialName(value = "eligibleUsers")
	val eligibleUsers: List<EligibleUser>? = null,
	@SerialName(value = "isEligible")
	val isEligible: Boolean? = null,
	@SerialName(value = "verificationToken")
	val verificationToken: String? = null,
) {
    /**
     * Though empty, it gives the converter functions a receiver for static-style fromJson and
     * array helpers.
     */
    companion object
}
