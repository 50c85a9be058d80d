package com.lannotix.phoenix.ui.components

class EmailFieldItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) :
    Function1<Int, Any> {
    /**
     * Maps a list position to its item's key. index must index items.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
