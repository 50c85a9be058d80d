/*
 * Listener receiving the outcome of an acceptance-status fetch as a Result holding either an
 * AcceptanceStatus or a TermsConditionsError.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus

interface ITermsConditionsGetStatusResult {
        fun onGetAcceptanceStatus(result: Result<AcceptanceStatus, TermsConditionsError>)
}
