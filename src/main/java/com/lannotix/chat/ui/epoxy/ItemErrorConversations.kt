/*
 * Shows an error row with a reload action. bind passes the font style to recursivelyFindChildren
 * on the root view, then wires the reload click to the model's callback.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemErrorConversationsBinding
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_error_conversations)
abstract class ItemErrorConversations : EpoxyModelWithHolder<ItemErrorConversations.ViewHolder>() {

    @EpoxyAttribute lateinit var onReloadClicked: () -> Unit
    @EpoxyAttribute lateinit var fontStyle: String

    override fun bind(holder: ViewHolder) {
        // Runs on every bind, so a recycled view gets this model's font style again.
        holder.binding?.root?.recursivelyFindChildren(fontStyle)
        // The lambda calls onReloadClicked when the click happens, so it uses the callback of the
        // model bound at that moment.
        holder.binding?.setOnReloadClickedListener {
            onReloadClicked()
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.item_error_conversations

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ItemErrorConversationsBinding? by bindRoot()
    }
}
