/*
 * A function object that ignores its argument and always returns null.
 */
package com.lannotix.phoenix.ui.components

object EmailFieldItemNull : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
