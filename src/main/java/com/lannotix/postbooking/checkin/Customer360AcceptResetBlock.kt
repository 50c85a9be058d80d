package com.lannotix.postbooking.checkin

import kotlinx.coroutines.CoroutineScope

/**
 * Customer360AcceptResetBlock: reports no result to the callback.
 */
internal class Customer360AcceptResetBlock(
    /** Result callback of postCustomer360Accept. */
    callback: Function1<String?, Unit>,
) : suspend (CoroutineScope) -> Unit {
    private val callback: Function1<String?, Unit> = callback

    override suspend fun invoke(scope: CoroutineScope) {
        // Same as Customer360AcceptClearBlock: null reaches the callback, as on failure.
        callback.invoke(null)
    }
}
