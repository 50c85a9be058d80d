/*
 * Listener-based contract for reading and writing terms-and-conditions acceptance, each
 * asynchronous operation paired with its own cancel method; writing takes a
 * TermsConditionsRequest.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.termsConditions

import com.tallenix.mobileid.sdk.services.mobile.api.termsConditions.requests.TermsConditionsRequest

interface ITermsConditionsProcess {
        fun getAcceptanceStatusAsync(callback: ITermsConditionsGetStatusResult)

        fun cancelGetAcceptanceStatusRequest()

        fun setAcceptanceStatusAsync(request: TermsConditionsRequest, callback: ITermsConditionsSetStatusResult)

        fun cancelSetAcceptanceStatusRequest()
}
