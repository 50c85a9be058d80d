/*
 * Holds a closed span of message timestamps plus a flag saying that no older messages remain to
 * sync before it; chunks are built from a loaded message list and grown by merging with
 * overlapping chunks.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import kotlin.math.max
import kotlin.math.min

internal class MessageChunk(var oldestTs: Long, var latestTs: Long, var prevSyncDone: Boolean) {
    val range: String
        get() = "[$oldestTs-$latestTs]"

    companion object {
        fun from(
            messages: List<BaseMessage>,
            hasPrev: Boolean = true
        ): MessageChunk? {
            if (messages.isEmpty()) return null
            // Taking min and max of the first and last createdAt works for either sort order;
            // prevSyncDone is set when there are no previous messages.
            return MessageChunk(
                min(messages.first().createdAt, messages.last().createdAt),
                max(messages.first().createdAt, messages.last().createdAt),
                !hasPrev
            )
        }
    }

    fun merge(target: MessageChunk): Boolean {
        Logger.dt(
            Tag.MESSAGE_SYNC,
            "merge $this with target $target, intersects : ${if (oldestTs <= target.oldestTs) latestTs >= target.oldestTs else oldestTs <= target.latestTs}"
        )
        // Ranges that only touch at an endpoint still merge, for example [10-20] with [20-30]
        // gives [10-30].
        if (if (oldestTs <= target.oldestTs) latestTs >= target.oldestTs else oldestTs <= target.latestTs) {
            prevSyncDone =
                when {
                    // The flag of whichever chunk starts earlier is kept, since the merged range
                    // begins there; with equal starts, either flag being true is enough.
                    target.oldestTs < oldestTs -> target.prevSyncDone
                    target.oldestTs > oldestTs -> prevSyncDone
                    prevSyncDone || target.prevSyncDone -> true
                    else -> false
                }
            oldestTs = min(oldestTs, target.oldestTs)
            latestTs = max(latestTs, target.latestTs)
            return true
        }
        return false
    }

    override fun toString(): String {
        return "MessageChunk(range=$range, prevSyncDone=$prevSyncDone)"
    }
}
