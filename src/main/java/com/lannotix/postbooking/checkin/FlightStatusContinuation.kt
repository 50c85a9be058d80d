/*
 * Resumption state for getFlightStatus: when resumed it keeps the delivered result, sets the sign
 * bit of label and calls getFlightStatus again with two null arguments and itself as the
 * continuation, returning that call's value.
 */
package com.lannotix.postbooking.checkin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlightStatusContinuation(
    private val viewModel: CheckInViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledViewModel: CheckInViewModel? = null
    var spilledReferenceKey: String? = null
    var spilledJourneyKey: String? = null
    var spilledFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.getFlightStatus(null, null, this)
    }
}
