/*
 * When invoked, gives the custom-items handler no items, no keys and an error built from code
 * 1800208.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class CustomItemsFailure2(
    private val handler: CustomItemsHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(
        null,
        null,
        SendBirdException.getSendBirdException(1800208)
    )
}
