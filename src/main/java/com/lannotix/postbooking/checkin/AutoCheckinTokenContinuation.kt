/*
 * On resumption stores the delivered result, sets the top bit of label and hands itself back to
 * getAutoCheckinToken, returning whatever that call returns.
 */
package com.lannotix.postbooking.checkin

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AutoCheckinTokenContinuation(
    private val viewModel: CheckInViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.getAutoCheckinToken(this)
    }
}
