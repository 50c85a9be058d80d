/*
 * Holds a handler, message and error so that onFinished can be run later as a Runnable.
 */
package com.sendbird.android

internal class FinishedOnUiRunnable<T : BaseMessage>(
    private val handler: InternalHandler<T>,
    private val message: T?,
    private val e: SendBirdException?
) : Runnable {
    override fun run() {
        handler.onFinished(message, e)
    }
}
