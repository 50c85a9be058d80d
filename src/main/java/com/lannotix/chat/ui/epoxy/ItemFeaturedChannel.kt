/*
 * Renders a featured channel card with follow and open actions. bind passes the font style to
 * recursivelyFindChildren on the root. It then gives the channel and its description to the
 * binding and wires both click handlers with the same channel. Finally it flushes the data binding
 * so the values appear at once.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemFeaturedChannelBinding
import com.lannotix.chat.getDescription
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_featured_channel)
abstract class ItemFeaturedChannel : EpoxyModelWithHolder<ItemFeaturedChannel.ViewHolder>() {

    @EpoxyAttribute lateinit var fontStyle: String
    @EpoxyAttribute lateinit var groupChannel: GroupChannel
    @EpoxyAttribute lateinit var onFollowClicked: (GroupChannel) -> Unit
    @EpoxyAttribute lateinit var onChannelClicked: (GroupChannel) -> Unit

    override fun bind(holder: ViewHolder) {
        holder.binding?.run {
            // Called before the data is set, on every bind, so a reused view gets this model's
            // font style.
            root.recursivelyFindChildren(fontStyle)
            setGroupChannel(this@ItemFeaturedChannel.groupChannel)
            setDescription(this@ItemFeaturedChannel.groupChannel.getDescription())
            // Both handlers pass the channel held by this model when clicked. Follow and open are
            // separate callbacks.
            setOnFollowClicked {
                this@ItemFeaturedChannel.onFollowClicked(this@ItemFeaturedChannel.groupChannel)
            }
            setOnChannelsClicked { onChannelClicked(this@ItemFeaturedChannel.groupChannel) }
            // Forces data binding to apply the new values immediately instead of on the next
            // frame, so a recycled card does not briefly show the previous channel.
            executePendingBindings()
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.item_featured_channel

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ItemFeaturedChannelBinding? by bindRoot()
    }
}
