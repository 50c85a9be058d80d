/*
 * A key function that ignores its item and returns null for every input.
 */
package com.lannotix.chat.ui.pages

internal object NullItemKey : (Any) -> Any? {
    override fun invoke(item: Any): Nothing? = null
}
