package com.lannotix.postbooking.checkin

import kotlinx.coroutines.CoroutineScope

/**
 * Customer360AcceptClearBlock: reports no result to the callback.
 */
internal class Customer360AcceptClearBlock(
    /** Result callback of postCustomer360Accept. */
    callback: Function1<String?, Unit>,
) : suspend (CoroutineScope) -> Unit {
    private val callback: Function1<String?, Unit> = callback

    override suspend fun invoke(scope: CoroutineScope) {
        // Passes null, the same value sent on failure, so callers cannot distinguish the two.
        callback.invoke(null)
    }
}
