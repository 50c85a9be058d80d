/*
 * When invoked, sends the completion handler an error built from code 1800803; with no handler it
 * returns null.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class UnholdFailure2(
    private val handler: CompletionHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(
        SendBirdException.getSendBirdException(1800803)
    )
}
