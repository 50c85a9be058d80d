package com.lannotix.core.utils.extensions

import kotlin.collections.toMap

/** Extension to copy in a list and replace an item at index by finding the match item and replace with given new item **/
inline fun <T> List<T>.copyListAndReplaceItem(
    newItem: T,
    predicate: (T) -> Boolean
): List<T> {
    val index = this.indexOfFirst(predicate)
    if (index == -1) return this
    val newList = ArrayList<T>(this.size)
    newList.addAll(this)
    newList[index] = newItem
    return newList
}

fun <T> List<T>.mapWithIndexList(indexList: List<String>?): Map<String, T>? {
    return indexList?.zip(this)?.toMap()
}
