/*
 * Ignores its scope and calls the callback with null, the accept flow's no-url result.
 */
package com.lannotix.postbooking.checkin

import kotlinx.coroutines.CoroutineScope

internal class Customer360AcceptExceptionHandlerLambda(
    private val callback: (String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(null)
    }
}
