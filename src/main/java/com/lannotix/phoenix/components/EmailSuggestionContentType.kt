/*
 * Turns an index into a content type by passing the item at that index to the function.
 */
package com.lannotix.phoenix.components

class EmailSuggestionContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
