package com.lannotix.homepage.v3.ui

// Maps an item index to the key of the item at that index.
class SpotlightItemsDefault2(
	private val itemContent: (Any?) -> Any,
	private val items: List<Any?>
) : (Int) -> Any {
	override fun invoke(index: Int): Any {
        // Keys must be non-null, and an index outside items throws IndexOutOfBoundsException.
        return itemContent(items[index])
    }
}
