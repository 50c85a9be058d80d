/*
 * Holds suspension state for setAutoCheckinStatus: on resume it stores the result, sets the high
 * bit of label and re-enters setAutoCheckinStatus with itself, passing null params and no reload.
 */
package com.lannotix.postbooking.checkin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SetAutoCheckinStatusContinuation(
    private val model: CheckInViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var viewModel: CheckInViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return model.setAutoCheckinStatus(autoCheckInUpdateParamsExample = null, isReloadRequired = false, this)
    }
}
