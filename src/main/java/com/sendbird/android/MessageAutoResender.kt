package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

// Error codes that mean the channel of a message has been deleted
internal val channelDeletedErrorCodes = setOf(
    900020,
    900500
)

/**
 * This class is responsible for auto resending a message,
 * the core part of this class is #resendHeadAndRepeat.
 * It resends the head of the queue and repeats it recursively,
 * it will be triggered when a message is registered or connection is completed.
 * The result of this resending is determined by AutoResendResult.
 */
internal object MessageAutoResender {
    interface AutoResendHook

    private val messageDataSource = MessageDataSource.getInstance()

    // The head is the message currently being resent. It leaves the queue only after a result
    // other than AutoResendableFailed, so queue order is kept.
    private val queue = LinkedBlockingQueue<BaseMessage>()
    private val futures = mutableListOf<Future<*>>()
    // One worker thread runs submitted resends one after another, so at most one message is in
    // flight at a time.
    private val executor = NamedExecutors.newSingleThreadExecutor("at-res")
    private val online = AtomicReference(false)
    internal val hook: AutoResendHook? = null

    /**
     * Result of trying to resend.
     *
     * - Succeeded: A message has been successfully sent.
     * - AutoResendableFailed: A message has been transitioned to failed, and it can be resent by auto resend.
     * - NonAutoResendableFailed: A message has been transitioned to failed, and it can't be resent by auto resend.
     * - ChannelDeleted: The channel in the message has been deleted permanently.
     */
    internal sealed class AutoResendResult {
        class Succeeded(val message: BaseMessage) : AutoResendResult() {
            override fun toString(): String {
                return "Succeeded(message=${message.summarizedToString()})"
            }
        }
        class AutoResendableFailed(val message: BaseMessage, val exception: SendBirdException) : AutoResendResult() {
            override fun toString(): String {
                return "AutoResendableFailed(message=${message.summarizedToString()}, e=$exception)"
            }
        }
        class NonAutoResendableFailed(val message: BaseMessage?, val exception: SendBirdException) : AutoResendResult() {
            override fun toString(): String {
                return "NonAutoResendableFailed(message=${message?.summarizedToString()}, e=$exception)"
            }
        }
        data class ChannelDeleted(val failOnGetChannel: Boolean) : AutoResendResult()
    }

    internal val registeredQueue: BlockingQueue<BaseMessage> get() = queue

    // Cancels queued and running resends, stores every still-queued message as failed, then
    // empties the queue.
    @Synchronized
    fun cancelAll() {
        Logger.dt(Tag.AUTO_RESENDER, "clearAll")
        futures.forEach {
            it.cancel(true)
        }
        futures.clear()
        messageDataSource.cacheFailedMessages(queue.toList())
        queue.clear()
    }

    // Only appends to the queue. Nothing is resent until onConnected or register starts a run.
    fun loadAutoResendRegisteredMessages() {
        queue.addAll(messageDataSource.loadAllPendingMessages())
    }

    @Synchronized
    fun onConnected() {
        Logger.dt(Tag.AUTO_RESENDER, "onConnected")
        online.set(true)
        resendHeadAndRepeat()
    }

    @Synchronized
    fun onDisconnected() {
        Logger.dt(Tag.AUTO_RESENDER, "onDisconnected")
        online.set(false)

        futures.forEach {
            it.cancel(true)
        }
        futures.clear()
    }

    // Returns false for a message that is not PENDING. Returns true without queueing it again when
    // one with the same requestId is already queued.
    fun register(message: BaseMessage): Boolean {
        if (message.sendingStatus != BaseMessage.SendingStatus.PENDING) return false

        if (queue.any { it.requestId == message.requestId }) return true

        message.autoResendRegistered = true
        message.sendingStatus = BaseMessage.SendingStatus.PENDING
        messageDataSource.upsert2(message)

        Logger.dt(Tag.AUTO_RESENDER, "register new message")
        queue.add(message)
        // While offline the message only waits in the queue, and onConnected starts the run.
        if (online.get()) resendHeadAndRepeat()
        return true
    }

    // Skips resending if the head is null or the connection is offline.
    internal fun resendHeadAndRepeat() {
        Logger.dt(Tag.AUTO_RESENDER, "resendHeadAndRepeat called [queue : ${queue.size}]")

        val future = executor.submit(Runnable {
            // Both checks run on the worker, so the state at run time decides, not the state at
            // submit time.
            val message = queue.peek() ?: return@Runnable
            if (!online.get()) return@Runnable

            // Any failure to get the channel counts as the channel being deleted below.
            val channel = try {
                BaseChannel.getChannel(message.channelUrl, message.channelType)
            } catch (e: Exception) {
                null
            }

            val result = if (channel != null) {
                val latch = CountDownLatch(1)
                var resentMessage: BaseMessage? = null
                var exception: SendBirdException? = null

                when (message) {
                    is UserMessage -> BaseChannel.ResendUserMessageHandler { sentMessage, e ->
                        resentMessage = sentMessage
                        exception = e
                        latch.countDown()
                    }.also {
                        channel.resendUserMessage(message, it)
                    }
                    is FileMessage -> BaseChannel.ResendFileMessageHandler { sentMessage, e ->
                        resentMessage = sentMessage
                        exception = e
                        latch.countDown()
                    }.also {
                        channel.resendFileMessage(message, null, it)
                    }
                }

                // Blocks the worker until the handler fires. cancel(true) interrupts this wait and
                // ends the task.
                latch.await()
                Logger.dt(Tag.AUTO_RESENDER, "resend result status:${resentMessage?.sendingStatus}, e:$exception")

                // Order matters. A null resentMessage means the send could not start, and
                // deleted-channel codes are checked before isAutoResendable.
                when {
                    resentMessage == null ->
                        AutoResendResult.NonAutoResendableFailed(null, exception!!)

                    exception == null ->
                        AutoResendResult.Succeeded(resentMessage!!)

                    channelDeletedErrorCodes.contains(resentMessage!!.errorCode) ->
                        AutoResendResult.ChannelDeleted(false)

                    resentMessage!!.isAutoResendable() ->
                        AutoResendResult.AutoResendableFailed(resentMessage!!, exception!!)

                    else ->
                        AutoResendResult.NonAutoResendableFailed(resentMessage, exception!!)
                }
            } else {
                AutoResendResult.ChannelDeleted(true)
            }

            Logger.dt(Tag.AUTO_RESENDER, "auto resend result : $result")
            // An AutoResendableFailed head stays queued and nothing new is submitted. It is
            // retried on the next resendHeadAndRepeat, such as from onConnected.
            when (result) {
                is AutoResendResult.ChannelDeleted -> {
                    // Drops the cached channel and every queued message of it, including the head,
                    // before moving on.
                    ChannelDataSource.getInstance().deleteChannel(message.channelUrl, false)
                    queue.removeAll { it.channelUrl == message.channelUrl }
                    resendHeadAndRepeat()
                }
                is AutoResendResult.Succeeded,
                is AutoResendResult.NonAutoResendableFailed -> {
                    queue.poll()
                    // Submits a new task instead of recursing on this thread's stack.
                    resendHeadAndRepeat()
                }
                is AutoResendResult.AutoResendableFailed -> {
                    // wait for connected.
                }
            }

            hook ?: return@Runnable
        })
        // Kept so onDisconnected and cancelAll can cancel it.
        synchronized(this) { futures.add(future) }
    }
}
