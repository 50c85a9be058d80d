/*
 * List row: an item-list-view model plus nullable flags for selection and for being a header.
 */
package com.lannotix.account.models

import androidx.annotation.Keep
import com.lannotix.phoenix.widgets.ItemListView

@Keep
data class CountryItem(
    var item: ItemListView.Model? = null,
    var check: Boolean? = null,
    var header: Boolean? = null
) {
    override fun toString() = "CountryItem(item=$item, check=$check, " +
            "header=$header)"
}
