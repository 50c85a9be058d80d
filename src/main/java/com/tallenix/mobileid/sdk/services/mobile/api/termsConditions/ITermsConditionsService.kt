/*
 * Lambda-based contract for fetching or setting terms-and-conditions acceptance, with each
 * asynchronous request cancellable on its own.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.errors.TermsConditionsError
import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.models.AcceptanceStatus

interface ITermsConditionsService {
        fun getAcceptanceStatusAsync(callback: (Result<AcceptanceStatus, TermsConditionsError>) -> Unit)

        fun cancelGetAcceptanceStatusRequest()

        /**
         * Takes a plain Boolean; a successful Result carries only Unit, so callers learn just that
         * the update succeeded.
         */
        fun setAcceptanceStatusAsync(accepted: Boolean, callback: (Result<Unit, TermsConditionsError>) -> Unit)

        fun cancelSetAcceptanceStatusRequest()
}
