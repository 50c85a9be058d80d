/*
 * Orders messages by creation time.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.AbstractMessage

class CreatedAtComparator : Comparator<AbstractMessage> {
    override fun compare(
        o1: AbstractMessage,
        o2: AbstractMessage,
    ): Int {
        val timeA = o1.baseMessage?.createdAt
        val timeB = o2.baseMessage?.createdAt
        // Arguments are swapped: newest first, null times last. For example, 200 sorts before 100.
        return compareValues(timeB, timeA)
    }
}
