/*
 * When invoked, gives the custom-items handler no items, no keys and an error built from "callId".
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class CustomItemsFailure1(
    private val handler: CustomItemsHandler?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(
        null,
        null,
        SendBirdException.getSendBirdException("callId")
    )
}
