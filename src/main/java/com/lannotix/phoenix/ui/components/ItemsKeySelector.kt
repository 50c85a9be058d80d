package com.lannotix.phoenix.ui.components

/**
 * Maps an index to the key function's result for that item.
 */
internal class ItemsKeySelector(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
