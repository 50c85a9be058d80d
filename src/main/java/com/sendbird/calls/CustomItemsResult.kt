/*
 * Holds a custom-items result, its affected keys and an error, and passes all three to the handler
 * unchanged when invoked; with no handler it does nothing.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CustomItemsHandler

internal class CustomItemsResult(
    private val handler: CustomItemsHandler?,
    private val result: Map<String, String>?,
    private val affectedKeys: List<String>?,
    private val e: SendBirdException?
) : () -> Unit? {
    override fun invoke() = handler?.onResult(result, affectedKeys, e)
}
