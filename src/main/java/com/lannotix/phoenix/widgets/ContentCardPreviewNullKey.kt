/*
 * Key function that ignores its item and always returns null.
 */
package com.lannotix.phoenix.widgets

object ContentCardPreviewNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
