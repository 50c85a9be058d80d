/*
 * Orders channels by member count, largest first, by swapping the compareValues arguments.
 */
package com.lannotix.chat.ui.pages

import com.lannotix.chat.models.GroupChannel

internal class MemberCountDescComparator : Comparator<GroupChannel> {
    override fun compare(a: GroupChannel, b: GroupChannel): Int {
        return compareValues(b.memberCount, a.memberCount)
    }
}
