/*
 * Orders searched messages by their right text.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.models.SearchedMessageItem

class SearchedMessageRightTextComparator : Comparator<SearchedMessageItem> {
    override fun compare(
        o1: SearchedMessageItem,
        o2: SearchedMessageItem,
    ): Int = compareValues(o2.rightText, o1.rightText)
}
