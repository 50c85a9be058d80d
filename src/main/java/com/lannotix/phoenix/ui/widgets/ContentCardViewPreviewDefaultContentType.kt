/*
 * Gives every item a null content type, whatever the item is.
 */
package com.lannotix.phoenix.ui.widgets

internal object ContentCardViewPreviewDefaultContentType : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
