/*
 * Sorts messages newest first by creation time, with missing times last.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.AbstractMessage
import kotlin.comparisons.compareValues

internal class ChatFragmentMessagesComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Elements that are not AbstractMessage throw ClassCastException.
        return compareValues((o2 as AbstractMessage).baseMessage?.createdAt, (o1 as AbstractMessage).baseMessage?.createdAt)
    }
}
