/*
 * A function object that returns null for every argument.
 */
package com.lannotix.phoenix.pages

object NullKeyProvider : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
