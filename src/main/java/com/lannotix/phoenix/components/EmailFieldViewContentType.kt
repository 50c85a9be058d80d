/*
 * Turns a per-item contentType function into a per-index one via items[index].
 */
package com.lannotix.phoenix.components

private class EmailFieldViewContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
