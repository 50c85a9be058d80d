/*
 * Turns a boolean answer into a request holding the matching acceptance status.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.factory

import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests.TermsConditionsRequest

class TermsConditionsRequestFactory {
	fun makeTermsConditionsRequest(accepted: Boolean): TermsConditionsRequest {
		// true maps to ACCEPTED, false to REJECTED; no other status can come from here.
		val acceptanceStatus = if (accepted) AcceptanceStatus.ACCEPTED else AcceptanceStatus.REJECTED
		return TermsConditionsRequest(acceptanceStatus)
	}
}
