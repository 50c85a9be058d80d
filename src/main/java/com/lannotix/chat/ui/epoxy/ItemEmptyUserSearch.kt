/*
 * Shows a fixed empty-search layout. It has no attributes, so there is nothing to bind per item.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemEmptyUserListBinding
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_empty_search_nickname)
abstract class ItemEmptyUserSearch : EpoxyModelWithHolder<ItemEmptyUserSearch.ViewHolder>() {

    /**
     * Left empty because the layout's content never depends on model data.
     */
    override fun bind(holder: ViewHolder) {
    }

    public override fun getDefaultLayout(): Int = R.layout.item_empty_search_nickname

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ItemEmptyUserListBinding? by bindRoot()
    }
}
