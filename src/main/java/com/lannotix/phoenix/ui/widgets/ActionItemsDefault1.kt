package com.lannotix.phoenix.ui.widgets

// Default key selector for the action items: no explicit key.
internal object ActionItemsDefault1 : Function1<OrderCardView.ActionDetails, Nothing?>{
    /**
     * Always null, so no action item ever gets an explicit key.
     */
    override fun invoke(action: OrderCardView.ActionDetails): Nothing? {
        return null
    }
}
