/*
 * Orders channels by latest activity, newest first, using the last message time or the creation
 * time when a channel has no last message.
 */
package com.lannotix.chat.ui.pages

import com.lannotix.chat.models.GroupChannel

internal class LastActivityDescComparator : Comparator<GroupChannel> {
    override fun compare(a: GroupChannel, b: GroupChannel): Int {
        val aTime = a.lastMessage?.createdAt ?: a.createdAt
        val bTime = b.lastMessage?.createdAt ?: b.createdAt
        return compareValues(bTime, aTime)
    }
}
