/*
 * Drives background sync of one group channel's messages, using one single-thread executor for
 * backward loads and another for forward loads. run prepares the channel's message chunk, then
 * submits LoadPrevTask and LoadNextTask and waits on them, either one after the other or in
 * parallel depending on the allowed API call count. After dispose shuts the executors down,
 * further loads throw. priority and createdAt drive ordering, while equality and hashing depend
 * only on the channel URL. The companion fetches one page from the API and upserts it into the
 * local message store when the channel can cache.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag.MESSAGE_SYNC
import com.sendbird.android.utils.NamedExecutors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * maxLoopCount holds (backward, forward) page caps where -1 means unlimited; fetchCount is the
 * page size both tasks request.
 */
class MessageSync(
    val channel: GroupChannel,
    val maxLoopCount: Pair<Int, Int>,
    val fetchCount: Int
) : Comparable<MessageSync> {
    /**
     * Separate executors let one backward and one forward load run at the same time, while each
     * direction runs one task at a time.
     */
    val prevExecutor = NamedExecutors.newSingleThreadExecutor("m-sy-p")
    val nextExecutor = NamedExecutors.newSingleThreadExecutor("m-sy-n")

    /**
     * compareTo reads these atomics, and from copies them into a new instance.
     */
    val priority = AtomicInteger(0)
    val createdAt = AtomicLong(System.currentTimeMillis())
    /**
     * Cleared by dispose, after which loadNext and loadPrev throw error 800100.
     */
    private var live = true
    val isLive get() = live

    @Throws(SendBirdException::class)
    fun loadNext(fromTs: Long): Future<*> {
        if (!live) {
            throw SendBirdException("MessageSync is already disposed: ${channel.url}", 800100)
        }

        return nextExecutor.submit(LoadNextTask(this, fromTs))
    }

    @Throws(SendBirdException::class)
    fun loadPrev(fromTs: Long): Future<*> {
        if (!live) {
            throw SendBirdException("MessageSync is already disposed: ${channel.url}", 800100)
        }

        return prevExecutor.submit(LoadPrevTask(this, fromTs))
    }

    /**
     * A second call only logs; shutdownNow interrupts a running task, so a Thread.sleep between
     * pages throws and ends it.
     */
    fun dispose() {
        Logger.dt(MESSAGE_SYNC, "dispose : $this")

        if (!live) {
            return
        }

        live = false
        if (prevExecutor.isEnabled) {
            prevExecutor.shutdownNow()
        }

        if (nextExecutor.isEnabled) {
            nextExecutor.shutdownNow()
        }
    }

    /**
     * Loads forward unless the chunk already ends at the channel's last message; with no last
     * message, or no chunk, the result is true.
     */
    fun shouldLoadNext(): Boolean {
        val lastMessageTs = channel.lastMessage?.createdAt ?: return true
        return lastMessageTs != channel.messageChunk?.latestTs
    }

    /**
     * Syncs for the same channel URL are equal regardless of priority or executors, so a hash set
     * holds one per channel.
     */
    override fun equals(other: Any?) = other?.javaClass == MessageSync::class.java &&
        (other as MessageSync).channel.url == channel.url

    override fun hashCode(): Int = HashUtils.generateHashCode(channel.url)

    /**
     * Synchronized per instance, and it blocks the caller until the submitted tasks finish.
     */
    @Synchronized
    @Throws(Exception::class)
    fun run(allowedApiCallCount: Int) {
        Logger.dt(MESSAGE_SYNC, "run : ${channel.url}. apiCallCount: $allowedApiCallCount")

        channel.prepareMessageChunk()

        val chunk = channel.messageChunk
        if (chunk == null) {
            Logger.dt(MESSAGE_SYNC, "no chunk. loading only prev from ${Long.MAX_VALUE}")
            // With no chunk there is no range to extend, so only a backward load from the newest
            // end runs.
            loadPrev(Long.MAX_VALUE)?.get()
            return
        }

        Logger.dt(MESSAGE_SYNC, "starting chunk : ${chunk.range}")
        // With one allowed call, the forward load completes before the backward one starts, so
        // only one request is in flight at a time.
        if (allowedApiCallCount == 1) {
            val shouldLoadNext = shouldLoadNext()
            Logger.dt(
                MESSAGE_SYNC,
                "loading both one by one. shouldLoadNext: $shouldLoadNext, prevSyncDone: ${chunk.prevSyncDone}"
            )

            if (shouldLoadNext) {
                loadNext(chunk.latestTs)?.get()
            }

            if (!chunk.prevSyncDone) {
                loadPrev(chunk.oldestTs)?.get()
            }
        } else {
            val shouldLoadNext = shouldLoadNext()
            Logger.dt(MESSAGE_SYNC, "loading both simultaneously. shouldLoadNext: $shouldLoadNext")

            // Both tasks are submitted before either get, so the two executors run them
            // concurrently.
            val loadNext = if (shouldLoadNext) {
                loadNext(chunk.latestTs)
            } else {
                null
            }

            Logger.dt(MESSAGE_SYNC, "prevSyncDone : ${chunk.prevSyncDone}")
            val loadPrev = if (!chunk.prevSyncDone) {
                loadPrev(chunk.oldestTs)
            } else {
                null
            }

            loadNext?.get()
            loadPrev?.get()
        }
    }

    override fun toString(): String {
        return "MessageSync(channel=${channel.url}, isLive=$live, priority=$priority, createdAt=$createdAt)"
    }

    /**
     * Lower priority sorts first, then earlier createdAt; e.g. two syncs at priority 1 created at
     * 100 and 200 order as the 100 one first.
     */
    override fun compareTo(other: MessageSync): Int {
        var comp = priority.get().compareTo(other.priority.get())

        if (comp == 0) {
            val thisCreatedAt = createdAt.get()
            val otherCreatedAt = other.createdAt.get()

            comp = when {
                thisCreatedAt < otherCreatedAt -> -1
                thisCreatedAt == otherCreatedAt -> 0
                else -> 1
            }
        }

        return comp
    }

    companion object {
        // returns null when the response is not a JSON object
        @Throws(SendBirdException::class)
        internal fun loadMessages(channel: GroupChannel, fromTs: Long, params: MessageListParams): ArrayList<BaseMessage>? {
            Logger.dt(MESSAGE_SYNC, "loadFrom $fromTs, limit=(${params.prevLimit},${params.nextLimit})")

            // A null or ALL type filter is sent as no filter, and senderIds are copied into a
            // LinkedHashSet; any failure in the request or parsing is wrapped in
            // SendBirdException, and entries createMessage cannot build are dropped.
            val messages: ArrayList<BaseMessage> = try {
                val cmdMessage = APIClient.getInstance().getMessages(
                    false,
                    channel.url,
                    null,
                    fromTs,
                    params.prevLimit,
                    params.nextLimit,
                    params.isInclusive,
                    params.reverse,
                    if (params.messageTypeFilter == null || params.messageTypeFilter === BaseChannel.MessageTypeFilter.ALL) {
                        null
                    } else {
                        params.messageTypeFilter!!.value()
                    },
                    params.customType,
                    if (null == params.senderIds) null else LinkedHashSet(params.senderIds),
                    params.includeMetaArray,
                    params.includeReactions,
                    params.includeVoterIds,
                    false
                )
                    .asJsonObject
                    ?: return null

                val messagesJson = cmdMessage.get("messages").asJsonArray
                ArrayList<BaseMessage>().apply {
                    messagesJson.forEach { jsonElement ->
                        val msg = BaseMessage.createMessage(jsonElement, channel.url, BaseChannel.ChannelType.GROUP)
                        if (msg != null) {
                            add(msg)
                        }
                    }
                }
            } catch (e: Exception) {
                throw SendBirdException(e)
            }

            // Only non-empty pages are written to the local store, and only when the channel can
            // cache.
            if (channel.canCacheMessages() && messages.isNotEmpty()) {
                MessageDataSource.getInstance().upsertMessages(messages)
            }

            return messages
        }

        /**
         * Builds a live instance with fresh executors for the same channel, carrying over priority
         * and createdAt so it sorts where the old one did.
         */
        fun from(messageSync: MessageSync): MessageSync {
            return MessageSync(messageSync.channel, messageSync.maxLoopCount, messageSync.fetchCount).also {
                it.priority.set(messageSync.priority.get())
                it.createdAt.set(messageSync.createdAt.get())
            }
        }
    }
}
