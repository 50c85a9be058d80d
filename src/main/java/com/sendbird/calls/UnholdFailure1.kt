/*
 * When invoked, sends the completion handler an error built from code 1800802; with no handler it
 * returns null.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class UnholdFailure1(
    private val handler: CompletionHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(
        SendBirdException.getSendBirdException(1800802)
    )
}
