/*
 * Returns null for any item, ignoring the value passed in.
 */
package com.lannotix.phoenix.widgets

private object ListTileItemsFirstNullKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
