/*
 * When invoked, hands the stored error, which may be null, to the completion handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class ScreenShareStopResult4(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(e)
}
