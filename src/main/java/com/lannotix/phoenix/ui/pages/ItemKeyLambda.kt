/*
 * Adapts a per-item key function to take an index; an index outside items throws.
 */
package com.lannotix.phoenix.ui.pages

class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
