/*
 * Epoxy row for one GroupChannel. bind applies fontStyle to the whole view tree, hands the channel
 * to the data-binding layout, and sets a click listener that passes the same channel to
 * onJoinedCommunityClicked. All three attributes are lateinit, so each must be set before bind or
 * the access throws.
 */
package com.lannotix.chat.ui.epoxy

import android.view.View
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemCommunityBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CommunityItem : EpoxyModelWithHolder<CommunityItem.ViewHolder>() {

    @EpoxyAttribute
    lateinit var fontStyle: String

    @EpoxyAttribute
    lateinit var groupChannel: GroupChannel

    @EpoxyAttribute
    lateinit var onJoinedCommunityClicked: (GroupChannel) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_community

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // If the holder has no binding, bind sets nothing.
        holder.binding?.let {
            it.root.recursivelyFindChildren(fontStyle)
            it.setGroupChannel(groupChannel)
            it.setOnCommunitiesClicked(View.OnClickListener {
                onJoinedCommunityClicked(groupChannel)
            })
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by bindRoot<ItemCommunityBinding>()
    }
}
