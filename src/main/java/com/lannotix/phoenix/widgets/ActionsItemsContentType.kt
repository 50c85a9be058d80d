package com.lannotix.phoenix.widgets

internal class ActionsItemsContentType(
    private val contentType: (item: OrderCardView.Action) -> Any?,
    private val items: List<OrderCardView.Action>
) : (Int) -> Any? {
    /**
     * index must lie within items, else IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any? {
        // Content type of the action at the given index
        return contentType(items[index])
    }
}
