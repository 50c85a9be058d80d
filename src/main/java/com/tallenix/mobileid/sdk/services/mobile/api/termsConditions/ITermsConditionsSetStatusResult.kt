/*
 * Listener for a status update; its Result carries Unit on success, so only failure has detail.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError

interface ITermsConditionsSetStatusResult {
        fun onSetAcceptanceStatus(result: Result<Unit, TermsConditionsError>)
}
