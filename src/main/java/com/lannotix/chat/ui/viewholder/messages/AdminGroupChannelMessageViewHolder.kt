/*
 * Supplies the views of an admin message row in a group channel to the shared message base class,
 * which reaches them through the overridden properties. The row has no title, avatar, tail or pin
 * indicator, so those properties return null. Taps and long presses both land on the same message
 * layout. bind runs the base binding first, then sets the layout's message and admin flag.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemAdminGroupchannelMessageBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.utils.OnLinkClickedListener

class AdminGroupChannelMessageViewHolder(binding: ItemAdminGroupchannelMessageBinding) :
    BaseMessageViewHolder<ItemAdminGroupchannelMessageBinding>(binding) {

    override val textViewTimePosted: TextView
        get() = binding.textTime

    override val textViewDate: TextView
        get() = binding.textViewDate

    override val clickAnchorView: View
        get() = binding.messageLayout

    override val longClickAnchorView: View
        get() = binding.messageLayout

    override val textViewMessage: TextView
        get() = binding.textMessage

    override val textViewTitle: TextView?
        get() = null

    override val avatar: ImageView?
        get() = null

    override val bottomTail: ImageView?
        get() = null

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override val highlightView: View
        get() = binding.messageRoot

    override val reactionView: ReactionCountViewBinding?
        get() = binding.reactionView

    override val ivPinMessageIndicator: ImageView?
        get() = null

    override fun bind(
        abstractMessage: AbstractMessage,
        emojiList: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {

        super.bind(
            abstractMessage, emojiList, currentUserId,
            isOneToOneConversationChannel, onLinkClickedListener, messageInteractionsListener
        )

        binding.message = abstractMessage.baseMessage
        // True for every channel type other than "broadcast" and "broadcast_local", including a
        // null type. So "broadcast_local" gives false, while "group" or null give true.
        binding.displayAsAdmin =
            abstractMessage.channelCustomType != "broadcast" &&
                    abstractMessage.channelCustomType != "broadcast_local"
    }
}
