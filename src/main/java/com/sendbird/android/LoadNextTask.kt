/*
 * Pages forward through a channel's messages from a start timestamp, advancing to the latest
 * timestamp of the channel's message chunk after each page. Each page is merged into the chunk and
 * the channel is persisted. The loop ends on a short page, the forward loop cap, executor
 * shutdown, local caching being off, or the channel no longer caching.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag.MESSAGE_SYNC

internal class LoadNextTask(
    private val sync: MessageSync,
    private val fromTs: Long
) : Runnable {
    override fun run() {
        val shouldLoadNext = sync.shouldLoadNext()
        Logger.dt(
            MESSAGE_SYNC,
            "loading next with ${sync.channel.messageChunk?.range}, from: $fromTs, shouldLoadNext: $shouldLoadNext"
        )

        if (!shouldLoadNext) {
            return
        }

        // -1 means no cap on forward iterations.
        val maxNextLoopCount = sync.maxLoopCount.second

        // Zero previous and fetchCount next messages, so each request pages forward only.
        val listParams = MessageListParams.create(0, sync.fetchCount)
        var loopCount = 0
        var nextStartTs = fromTs
        var hasNext: Boolean
        while (true) {
            Logger.dt(MESSAGE_SYNC, "loading from: $nextStartTs")

            val messages = MessageSync.loadMessages(sync.channel, nextStartTs, listParams) ?: break
            Logger.dt(MESSAGE_SYNC, "messages : ${messages.size}")

            val loadCount = MessageListParams.countLoaded(messages, nextStartTs)
            val limit = listParams.nextLimit

            val chunk = MessageChunk.from(messages)
            if (!sync.channel.updateMessageChunk(chunk)) {
                Logger.dt(MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                break
            }

            // A page shorter than requested ends the walk; e.g. fetchCount 30 with 12 counted
            // gives hasNext false.
            hasNext = loadCount >= limit && sync.channel.messageChunk != null
            ChannelDataSource.getInstance().persistChannel(sync.channel)

            nextStartTs = sync.channel.messageChunk?.latestTs ?: break
            Logger.dt(MESSAGE_SYNC, "hasNext: $hasNext, chunk: ${sync.channel.messageChunk}, nextStartTs: $nextStartTs")

            // The cap uses >, so a cap of 2 allows three requests (loopCount 1, 2, then 3 breaks).
            if (maxNextLoopCount != -1 && ++loopCount > maxNextLoopCount) {
                break
            }

            // pause between consecutive sync API calls
            Thread.sleep(Connection.backSyncApiDelayMs)

            if (!hasNext || !sync.nextExecutor.isEnabled || !SendBird.isUsingLocalCaching()) {
                break
            }

            if (!sync.channel.canCacheMessages()) {
                break
            }
        }

        Logger.dt(MESSAGE_SYNC, "loopCount: $loopCount, isEnabled: ${sync.nextExecutor.isEnabled}")
    }
}
