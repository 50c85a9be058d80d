package com.lannotix.phoenix.ui.widgets

// Maps an item index to the content type of the action at that position.
internal class ActionItemsDefault3<T>(
    private val contentType: (OrderCardView.ActionDetails) -> T,
    private val items: List<OrderCardView.ActionDetails>
) : Function1<Int, T?> {
    override fun invoke(index: Int): T? {
        // There is no bounds check, so an out-of-range index throws IndexOutOfBoundsException.
        val item = items[index]
        return contentType(item)
    }
}
