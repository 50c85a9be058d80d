/*
 * Maps any grid item to null, giving every item the same content type.
 */
package com.lannotix.chat.ui.compose

object GridItemNullLambda :
    (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
