/*
 * Epoxy row for a public group channel. bind attaches a data binding to the holder's root view and
 * applies fontStyle across its children. It then supplies the channel and its computed
 * description, and routes follow clicks and row clicks to separate callbacks that both receive the
 * channel.
 */
package com.lannotix.chat.ui.epoxy

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemPublicChannelBinding
import com.lannotix.chat.getDescription
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class PublicChannelItem : EpoxyModelWithHolder<PublicChannelItem.ChannelsViewViewHolder>() {

    @EpoxyAttribute
    lateinit var groupChannel: GroupChannel

    @EpoxyAttribute
    lateinit var onFollowClicked: ((GroupChannel) -> Unit)

    @EpoxyAttribute
    lateinit var onChannelClicked: ((GroupChannel) -> Unit)

    @EpoxyAttribute
    lateinit var fontStyle: String

    override fun bind(holder: ChannelsViewViewHolder) {
        // When bind returns null, none of the setup below runs.
        DataBindingUtil.bind<ItemPublicChannelBinding>(holder.root)?.apply {
            root.recursivelyFindChildren(fontStyle)
            setGroupChannel(this@PublicChannelItem.groupChannel)
            setDescription(this@PublicChannelItem.groupChannel.getDescription())
            setOnFollowClicked {
                this@PublicChannelItem.onFollowClicked(this@PublicChannelItem.groupChannel)
            }
            setOnChannelsClicked {
                this@PublicChannelItem.onChannelClicked(this@PublicChannelItem.groupChannel)
            }

            // Pushes the new variable values into the views now instead of on the next frame, so a
            // recycled row never shows the previous channel.
            executePendingBindings()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_public_channel

    class ChannelsViewViewHolder : KotlinEpoxyHolder() {
        val root: ViewGroup by bind(R.id.root)
    }
}
