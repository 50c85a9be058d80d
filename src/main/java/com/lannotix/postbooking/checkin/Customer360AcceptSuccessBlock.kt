package com.lannotix.postbooking.checkin

import kotlinx.coroutines.CoroutineScope

/**
 * Customer360AcceptSuccessBlock: passes the result message to the callback.
 */
internal class Customer360AcceptSuccessBlock(
    /** Result callback of postCustomer360Accept. */
    callback: Function1<String?, Unit>,
    /** Message forwarded to the callback. */
    message: String,
) : suspend (CoroutineScope) -> Unit {
    private val callback: Function1<String?, Unit> = callback

    /** Message forwarded to [callback]. */
    private val message: String = message

    override suspend fun invoke(scope: CoroutineScope) {
        // The message is non-null here, which separates success from the null passed on failure,
        // clear or reset.
        callback.invoke(message)
    }
}
