/*
 * Maps a list index to the key of the item at that index.
 */
package com.lannotix.phoenix.components

private class EmailFieldViewKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
