/*
 * Turns a per-channel key function into an index-based one by looking up items[index].
 */
package com.lannotix.chat.ui.pages

import com.lannotix.chat.models.GroupChannel

internal class IndexedItemKey(
    private val key: (GroupChannel) -> Any?,
    private val items: List<GroupChannel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
