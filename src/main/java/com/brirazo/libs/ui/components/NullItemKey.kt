/*
 * A key function that returns null for any item passed in.
 */
package com.brirazo.libs.ui.components

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
