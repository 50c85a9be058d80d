/*
 * Maps a list index to the content type that the function reports for its item.
 */
package com.lannotix.phoenix.widgets

private class GridTileItemsSecondContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int) = contentType(items[index])
}
