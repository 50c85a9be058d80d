/*
 * Key function that returns null for every argument, whatever its value.
 */
package com.lannotix.phoenix.components

private object EmailFieldViewNullKey : (Any) -> Nothing? {
    override fun invoke(index: Any): Nothing? = null
}
