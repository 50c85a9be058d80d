package com.lannotix.homepage.v3.ui

// Default content type for list items: none.
object SpotlightItemsDefault1 : (Any?) -> Nothing? {
	/**
	 * Returning null for every item puts all items in one shared content type.
	 */
	override fun invoke(item: Any?) = null
}
