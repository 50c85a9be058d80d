/*
 * Derives the list key for each index from the item at that index.
 */
package com.lannotix.phoenix.components

class EmailSuggestionKey(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
