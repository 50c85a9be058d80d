/*
 * Orders messages newest first by swapping the arguments, so createdAt 200 sorts before 100.
 * Messages without a createdAt go last.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.AbstractMessage

internal class MessagesCreatedAtDescending : Comparator<AbstractMessage> {
    override fun compare(o1: AbstractMessage, o2: AbstractMessage): Int {
        return compareValues(o2.baseMessage?.createdAt, o1.baseMessage?.createdAt)
    }
}
