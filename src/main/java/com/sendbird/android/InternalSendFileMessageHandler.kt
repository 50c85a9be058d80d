package com.sendbird.android

import android.util.Log
import com.sendbird.android.BaseChannel.ChannelType
import com.sendbird.android.log.Logger

/**
 * Adapts a file-message send to a caller handler passed in as Any?. Progress and completion reach
 * the caller only when it implements the matching SendBird interface. Any other handler type is
 * silently ignored.
 */
class InternalSendFileMessageHandler(
    channelType: ChannelType,
    val externalHandler: Any?
) : InternalHandler<FileMessage>(channelType) {

    /**
     * Progress is dropped unless the caller handler supports progress.
     */
    fun onProgress(reqId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int) {
        Logger.d("reqId: $reqId, bytesSent: $bytesSent, totalBytesSent: $totalBytesSent, totalBytesToSend: $totalBytesToSend")
        if (externalHandler is BaseChannel.SendFileMessageWithProgressHandler) {
            externalHandler.onProgress(bytesSent, totalBytesSent, totalBytesToSend)
        }
    }

    /**
     * Callers can check this to learn whether onProgress will reach anyone.
     */
    val supportProgress: Boolean
        get() = externalHandler is BaseChannel.SendFileMessageWithProgressHandler

    override fun onFinished(message: FileMessage?, e: SendBirdException?) {
        Logger.d(
                "e: ${Log.getStackTraceString(e)}, message requestId: ${message?.requestId}, messageId: ${message?.messageId}, externalHandler: $externalHandler")
        // A handler that does not implement BaseSendFileMessageHandler, including null, gets no
        // result.
        if (externalHandler is BaseChannel.BaseSendFileMessageHandler) {
            externalHandler.onSent(message, e)
        }
    }
}
