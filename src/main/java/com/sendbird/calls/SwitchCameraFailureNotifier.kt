/*
 * When invoked, sends the completion handler an error built from code 1800401; with no handler it
 * does nothing.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class SwitchCameraFailureNotifier(
    private val handler: CompletionHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(
        SendBirdException.getSendBirdException(1800401)
    )
}
