/*
 * Routes the outcome of sending a message to a handler, and may first store, register for
 * auto-resend or cancel that message. Work for onFailed, onPendingCreated and onSucceededFromApi
 * goes to one executor in the companion object. That executor is a single thread shared by every
 * handler instance, so their storage writes run one at a time in submission order. Each of
 * onFailed, onSucceeded and onSucceededFromApi ends by passing a FinishedOnUiRunnable to
 * SendBird.runOnUIThread. Subclasses decide what onFinished does with the message and error.
 */
package com.sendbird.android

import com.sendbird.android.BaseChannel.ChannelType
import com.sendbird.android.BaseMessage.SendingStatus
import com.sendbird.android.log.Logger
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.ExecutorService

abstract class InternalHandler<T : BaseMessage>(val channelType: ChannelType) {
    companion object {
        /**
         * This is a single-thread executor, so tasks submitted from any handler never overlap.
         */
        val executor: ExecutorService = NamedExecutors.newSingleThreadExecutor("i-h")
    }

    fun onFailed(pendingMessage: T?, failedMessage: T?, e: SendBirdException) {
        Logger.d("pendingMessage: ${pendingMessage?.requestId}, failedMessage: ${failedMessage?.requestId}")
        // With no failed message there is nothing to store or inspect, so the error is reported at
        // once without using the executor.
        if (failedMessage == null) {
            SendBird.runOnUIThread(FinishedOnUiRunnable(this, failedMessage, e))
            return
        }
        Logger.d("failedMessage status: ${failedMessage.sendingStatus}")
        executor.submit {
            when (failedMessage.sendingStatus) {
                SendingStatus.FAILED -> {
                    Logger.d("useCaching: ${SendBird.isUsingLocalCaching()}, channelType: $channelType, isAutoResendable: ${failedMessage.isAutoResendable()}")
                    // Auto-resend is used only when local caching is on, the channel is a group
                    // channel and the message says it can be resent.
                    if (SendBird.isUsingLocalCaching()
                        && this.channelType == ChannelType.GROUP
                        && failedMessage.isAutoResendable()
                    ) {
                        // The registered object is pendingMessage, not failedMessage. Nothing is
                        // registered if the failed message is already registered or pendingMessage
                        // is null.
                        if (!failedMessage.isAutoResendRegistered) {
                            pendingMessage?.also { Logger.d("autoResendRegistered: ${MessageAutoResender.register(it)}") }
                        }
                        SendBird.runOnUIThread(FinishedOnUiRunnable(this, failedMessage, e))
                    } else {
                        // This message will not be resent, so its flag is cleared before it is
                        // stored. Only group-channel messages are written.
                        failedMessage.isAutoResendRegistered = false
                        if (channelType == ChannelType.GROUP) {
                            MessageDataSource.getInstance().upsert2(failedMessage)
                        }

                        SendBird.runOnUIThread(FinishedOnUiRunnable(this, failedMessage, e))
                    }
                }
                SendingStatus.CANCELED -> {
                    // The canceled message is handed to cancelMessage before the handler is told.
                    MessageDataSource.getInstance().run {
                        cancelMessage(failedMessage, true)
                    }

                    SendBird.runOnUIThread(FinishedOnUiRunnable(this, failedMessage, e))
                }
                else -> {
                    SendBird.runOnUIThread(FinishedOnUiRunnable(this, failedMessage, e))
                }
            }
        }
    }

    fun onPendingCreated(pendingMessage: BaseMessage) {
        // Only messages still PENDING and not registered for auto-resend are stored; other calls
        // do nothing.
        if (pendingMessage.sendingStatus == SendingStatus.PENDING && !pendingMessage.isAutoResendRegistered) {
            executor.submit { MessageDataSource.getInstance().upsert2(pendingMessage) }
        }
    }

    /**
     * Unlike onSucceededFromApi, this neither uses the executor nor writes the message to storage.
     */
    fun onSucceeded(message: T?) {
        SendBird.runOnUIThread(FinishedOnUiRunnable(this, message, null))
    }

    fun onSucceededFromApi(message: T?) {
        // The write runs before onFinished is posted, on the same executor, so it stays in order
        // with other writes. A null message is reported but not stored.
        executor.submit {
            message?.let {
                MessageDataSource.getInstance().upsert2(it)
            }

            SendBird.runOnUIThread(FinishedOnUiRunnable(this, message, null))
        }
    }

    abstract fun onFinished(message: T?, e: SendBirdException?)
}
