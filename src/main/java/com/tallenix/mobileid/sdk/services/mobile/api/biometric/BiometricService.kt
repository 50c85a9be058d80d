/*
 * Runs a biometric match as a timed performance transaction. It starts a transaction, builds the
 * request with the factory and hands it to the process. On the reply it closes the transaction and
 * passes either a MatchReport or the error to the caller. The same event object opens and closes
 * the transaction, pairing them per call.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric

import com.tallenix.mobileid.core.Error
import com.tallenix.mobileid.core.Result
import com.tallenix.mobileid.core.Success
import com.tallenix.mobileid.sdk.core.performance.IPerformanceManager
import com.tallenix.mobileid.sdk.services.events.BiometricMatchPerformanceEvent
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors.BiometricError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.factory.BiometricRequestFactory
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchParameters
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.models.MatchReport
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchSuccessResponse

internal class BiometricService(
    private val process: IBiometricProcess,
    private val factory: BiometricRequestFactory,
    private val performanceManager: IPerformanceManager
) : IBiometricService {

    override fun matchAsync(
        params: MatchParameters, callback: (Result<MatchReport, BiometricError>) -> Unit
    ) {

        // A new event is created on each call, so separate matches keep separate transactions.
        val event = BiometricMatchPerformanceEvent()
        performanceManager.createTransaction(event)

        val matchRequest = factory.makeMatchRequest(params)

        process.matchBiometricsAsync(matchRequest, object : IBiometricMatchResult {
            override fun onMatchResponse(result: Result<MatchSuccessResponse, BiometricError>) {

                // The error path records the error's performanceError and exception on the
                // transaction before passing the same BiometricError to the caller.
                if (result.isError) {
                    performanceManager.finishTransactionWithError(
                        event, result.error.performanceError, result.error.exception
                    )
                    callback(Error(result.error))

                } else {
                    // The transaction is closed before callback runs, so any work done inside
                    // callback falls outside it.
                    performanceManager.finishTransactionWithSuccess(event)

                    // Copies just these five fields of the success response into the report.
                    val matchReport = result.get().let { matchResponse ->
                        MatchReport(
                            matchDuration = matchResponse.matchDuration,
                            photosMatched = matchResponse.photosMatched,
                            algorithm = matchResponse.algorithm,
                            referenceTemplate = matchResponse.referenceTemplate,
                            candidateTemplate = matchResponse.candidateTemplate
                        )
                    }

                    callback(Success(matchReport))
                }
            }

        })
    }

    override fun cancelMatchRequest() {
        process.cancelMatchRequest()
    }
}
