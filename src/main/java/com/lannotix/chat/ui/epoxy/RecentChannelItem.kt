/*
 * Epoxy row for a recently opened group channel. bind attaches a data binding to the root view and
 * sets the channel name's typeface from fontStyle. It then hands over the channel and reports row
 * clicks to onChannelClicked with that channel.
 */
package com.lannotix.chat.ui.epoxy

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemRecentChannelBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.loadTypeFace
import com.lannotix.chat.util.typeface
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class RecentChannelItem : EpoxyModelWithHolder<RecentChannelItem.ViewHolder>() {

    @EpoxyAttribute
    lateinit var groupChannel: GroupChannel

    @EpoxyAttribute
    lateinit var onChannelClicked: ((GroupChannel) -> Unit)

    @EpoxyAttribute
    lateinit var fontStyle: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // No executePendingBindings call follows, so the channel value reaches the views on the
        // binding's next scheduled pass. The typeface, set directly on the view, applies at once.
        DataBindingUtil.bind<ItemRecentChannelBinding>(holder.root)?.apply {
            tvChannelName.typeface(holder.root.loadTypeFace(fontStyle))
            setGroupChannel(this@RecentChannelItem.groupChannel)
            setOnChannelClicked {
                this@RecentChannelItem.onChannelClicked(this@RecentChannelItem.groupChannel)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_recent_channel

    class ViewHolder : KotlinEpoxyHolder() {
        val root: ViewGroup by bind(R.id.root)
    }
}
