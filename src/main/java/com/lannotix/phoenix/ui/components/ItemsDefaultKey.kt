package com.lannotix.phoenix.ui.components

/**
 * Key function that returns null for every item it is given.
 */
internal object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
