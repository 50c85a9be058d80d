/*
 * Sorts messages newest first by their base message's creation time.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.AbstractMessage
import kotlin.comparisons.compareValues

internal class MessageCreatedAtDescending<T> : Comparator<AbstractMessage> {
    override fun compare(a: AbstractMessage, b: AbstractMessage): Int {
        // compareValues ranks null lowest, so swapping the arguments puts messages with a null
        // time last.
        return compareValues(b.baseMessage?.createdAt, a.baseMessage?.createdAt)
    }
}
