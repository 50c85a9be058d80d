package com.lannotix.phoenix.ui.widgets

// Maps an item index to the key of the action at that position.
internal class ActionItemsDefault2<T : Any>(
    private val key: (OrderCardView.ActionDetails) -> T,
    private val items: List<OrderCardView.ActionDetails>
) : Function1<Int, T> {

    override fun invoke(index: Int): T {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        return key(item)
    }
}
