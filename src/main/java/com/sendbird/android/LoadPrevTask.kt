/*
 * Pages backward through a channel's messages from a start timestamp, moving to the oldest
 * timestamp of the channel's message chunk after each page. It returns early when the chunk
 * already marks prevSyncDone, or when the local cache already holds as many messages as the loop
 * budget could fetch. Each page is merged into the chunk with a flag saying whether it came back
 * full, and the channel is persisted. The loop ends on the budget, once history is exhausted, on
 * executor shutdown, when local caching is off, or when the channel can no longer cache.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag.MESSAGE_SYNC

internal class LoadPrevTask(
    private val sync: MessageSync,
    private val fromTs: Long
) : Runnable {
    override fun run() {
        val chunk = sync.channel.messageChunk
        Logger.dt(
            MESSAGE_SYNC,
            "loading prev with chunk: ${chunk?.range}, from: $fromTs, prevSyncDone: ${chunk?.prevSyncDone}"
        )

        if (chunk?.prevSyncDone == true) {
            return
        }

        val maxPrevLoopCount = sync.maxLoopCount.first
        val maxNextLoopCount = sync.maxLoopCount.second
        // With no chunk, MessageSync.run starts only this task, so the budget becomes both caps
        // combined; e.g. caps (3, 2) give 5 pages, and if either cap is -1 the prev cap alone is
        // used.
        val prevLoopCount: Int = if (chunk == null) {
            when {
                maxPrevLoopCount != -1 && maxNextLoopCount != -1 -> maxPrevLoopCount + maxNextLoopCount
                else -> maxPrevLoopCount
            }
        } else {
            maxPrevLoopCount
        }
        Logger.dt(MESSAGE_SYNC, "prevLoopCount: $prevLoopCount")

        if (chunk != null) {
            val dataSource = MessageDataSource.getInstance()
            val cachedCount: Int = dataSource.getCount(sync.channel)
            // Skips the network when the cache already covers a full budget; e.g. fetchCount 30
            // and prevLoopCount 3 need at least 90 cached messages.
            if (prevLoopCount != -1 && cachedCount >= sync.fetchCount * prevLoopCount) {
                Logger.dt(
                    MESSAGE_SYNC,
                    "prev already loaded. maxPrevLoopCount: $prevLoopCount, fetchCount: ${sync.fetchCount}, cachedCount: $cachedCount"
                )
                return
            }
        }

        // fetchCount previous and zero next messages, so each request pages backward only.
        val listParams = MessageListParams.create(sync.fetchCount, 0)
        var loopCount = 0
        var prevStartTs = fromTs
        var hasPrev: Boolean
        while (true) {
            Logger.dt(MESSAGE_SYNC, "loading from: $prevStartTs")

            val messages = MessageSync.loadMessages(sync.channel, prevStartTs, listParams) ?: break
            Logger.dt(MESSAGE_SYNC, "messages : ${messages.size}")

            val prevLoadCount = MessageListParams.countLoaded(messages, prevStartTs)
            val prevLimit = listParams.prevLimit
            // The flag is true only for a full page, e.g. 30 counted out of a limit of 30.
            val chunk = MessageChunk.from(messages, prevLoadCount >= prevLimit)

            if (!sync.channel.updateMessageChunk(chunk)) {
                Logger.dt(MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                break
            }

            // Without a chunk, older history is treated as possibly remaining.
            hasPrev = sync.channel.messageChunk == null || !sync.channel.messageChunk!!.prevSyncDone
            ChannelDataSource.getInstance().persistChannel(sync.channel)

            // Long.MAX_VALUE restarts from the newest end when no chunk exists.
            prevStartTs = sync.channel.messageChunk?.oldestTs ?: Long.MAX_VALUE
            Logger.dt(MESSAGE_SYNC, "hasPrev: $hasPrev, chunk: ${sync.channel.messageChunk}, nextStartTs: $prevStartTs")

            // Unlike the forward task this uses >=, so a cap of 2 allows at most two requests.
            if (prevLoopCount != -1 && ++loopCount >= prevLoopCount) {
                break
            }

            // pause between consecutive sync API calls
            Thread.sleep(Connection.backSyncApiDelayMs)

            if (!hasPrev || !sync.prevExecutor.isEnabled || !SendBird.isUsingLocalCaching()) {
                break
            }

            if (!sync.channel.canCacheMessages()) {
                break
            }
        }

        Logger.dt(MESSAGE_SYNC, "loopCount: $loopCount, enabled: ${sync.prevExecutor.isEnabled}")
    }
}
