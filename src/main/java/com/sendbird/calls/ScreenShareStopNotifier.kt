/*
 * When invoked, reports a null error to the completion handler if there is one.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class ScreenShareStopNotifier(
    private val handler: CompletionHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(null)
}
