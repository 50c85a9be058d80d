package com.lannotix.homepage.v3.ui

// Maps an item index to the content type of the item at that index.
class SpotlightItemsDefault3(
	private val itemContent: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
        // This is the same lookup as the key mapper but may return null. An out-of-range index
        // throws.
        return itemContent(items[index])
    }
}
