package com.lannotix.phoenix.widgets

// Default content type for action items
object ActionsItemsDefaultKey : (Any?) -> Any? {

    /**
     * Every item gets the same null content type.
     */
    override fun invoke(item: Any?): Any? {
        // No content type
        return null
    }
}
