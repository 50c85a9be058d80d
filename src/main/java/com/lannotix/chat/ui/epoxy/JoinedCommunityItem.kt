/*
 * Epoxy row for a community the user has joined. bind applies the typeface named by fontStyle to
 * the name view, passes the channel to the data binding and wires a click that reports the channel
 * to onJoinedCommunityClicked.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemJoinedCommunityBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.util.loadTypeFace
import com.lannotix.chat.util.typeface
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class JoinedCommunityItem : EpoxyModelWithHolder<JoinedCommunityItem.ViewHolder>() {

    @EpoxyAttribute
    lateinit var groupChannel: GroupChannel

    @EpoxyAttribute
    lateinit var onJoinedCommunityClicked: ((GroupChannel) -> Unit)

    @EpoxyAttribute
    lateinit var fontStyle: String

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding?.let {
            with(it) {
                communityName.typeface(root.loadTypeFace(fontStyle))
                // Inside with, the bare name refers to the binding's variable, so the model's
                // field must be qualified.
                groupChannel = this@JoinedCommunityItem.groupChannel
                setOnJoinedCommunityClicked {
                    // The lambda reads the model's groupChannel at click time, not at bind time.
                    this@JoinedCommunityItem.onJoinedCommunityClicked(this@JoinedCommunityItem.groupChannel)
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_joined_community

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by bindRoot<ItemJoinedCommunityBinding>()
    }

}
