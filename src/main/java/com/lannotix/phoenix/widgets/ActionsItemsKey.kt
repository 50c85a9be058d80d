package com.lannotix.phoenix.widgets

internal class ActionsItemsKey(
    private val key: (item: OrderCardView.Action) -> Any,
    private val items: List<OrderCardView.Action>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any {
        // Key of the action at the given index
        return key(items[index])
    }
}
