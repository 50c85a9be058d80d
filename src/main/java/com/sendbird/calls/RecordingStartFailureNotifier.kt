/*
 * When invoked, gives the recording handler no recording and an error built from code 1800614.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class RecordingStartFailureNotifier(
    private val handler: RecordingStartedHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onRecordingStarted(
        null,
        SendBirdException.getSendBirdException(1800614)
    )
}
