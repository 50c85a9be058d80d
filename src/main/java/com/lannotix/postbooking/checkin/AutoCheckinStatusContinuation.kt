/*
 * Resumption state for getAutoCheckinStatus: when resumed it stores the delivered result, sets the
 * sign bit of label and calls that method again with null and itself as the continuation,
 * returning that call's value.
 */
package com.lannotix.postbooking.checkin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AutoCheckinStatusContinuation(
    private val viewModel: CheckInViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledViewModel: CheckInViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.getAutoCheckinStatus(null, this)
    }
}
