/*
 * Returns the key for an index by handing that item to key.
 */
package com.lannotix.phoenix.widgets

private class ListTileItemsFirstKey(private val key: (item: Any?) -> Any, private val items: List<Any?>) :
    Function1<Int, Any> {

    override fun invoke(index: Int) = key.invoke(items[index])
}
