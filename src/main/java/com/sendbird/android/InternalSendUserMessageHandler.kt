package com.sendbird.android

import android.util.Log
import com.sendbird.android.BaseChannel.ChannelType
import com.sendbird.android.log.Logger

/**
 * Adapts a user-message send to a caller handler passed in as Any?. The result is forwarded only
 * when that handler implements SendUserMessageHandler.
 */
class InternalSendUserMessageHandler(
    channelType: ChannelType,
    val externalHandler: Any?
) : InternalHandler<UserMessage>(channelType) {

    override fun onFinished(message: UserMessage?, e: SendBirdException?) {
        Logger.d(
                "e: ${Log.getStackTraceString(e)}, message requestId: ${message?.requestId}, messageId: ${message?.messageId}, externalHandler: $externalHandler")
        // Any other handler type, or null, means the result is logged and dropped.
        if (externalHandler is BaseChannel.SendUserMessageHandler) {
            externalHandler.onSent(message, e)
        }
    }
}
