/*
 * Holds the fields named for getCheckInValidation's inputs. Resuming stores the result, sets
 * label's top bit and calls that method again with null booking reference and journey key, false
 * and itself as continuation.
 */
package com.lannotix.postbooking.checkin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CheckInValidationContinuation(private val viewModel: CheckInViewModel, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var spilledViewModel: CheckInViewModel? = null
    var spilledBookingRef: String? = null
    var spilledResult: Any? = null
    var spilledRepository: CheckInRepository? = null
    var spilledJourneyKey: String? = null
    var spilledToken: String? = null
    var spilledRefreshToken: String? = null
    var spilledAutoCheckin: Boolean = false
    var spilledDefaultAutoCheckin: Boolean = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Int.MIN_VALUE has only bit 31 set, so the low bits are kept: label 2 becomes
        // -2147483646.
        label = label or Integer.MIN_VALUE
        return viewModel.getCheckInValidation(null, null, false, this)
    }
}
