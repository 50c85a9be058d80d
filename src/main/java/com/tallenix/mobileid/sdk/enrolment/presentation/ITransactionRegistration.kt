/*
 * Receives the outcome of registerTransaction: success, or failure carrying the service error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation

import com.tallenix.mobileid.sdk.services.mobile.api.transaction.error.ServiceTransactionError

interface ITransactionRegistration {
    fun onTransactionRegistered()

    fun onTransactionRegistrationFailed(error: ServiceTransactionError)
}
