/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.lannotix.phoenix.components

object EmailSuggestionNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
