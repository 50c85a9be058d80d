/*
 * Binds a plain-text admin message. The shared message base class does the common binding through
 * the overridden views, and this class adds optional link coloring and the sender's name and
 * avatar. There is no title view, so textViewTitle returns null, and the same linear layout takes
 * both taps and long presses. The highlight color comes from the core module's resources, not the
 * chat module's.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.getCampaignId
import com.lannotix.chat.databinding.ItemAdminMessageBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.R
import com.lannotix.core.helper.ViewUtils
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show

class AdminMessageViewHolder(
    binding: ItemAdminMessageBinding,
    private val fontColor: String?
) : BaseMessageViewHolder<ItemAdminMessageBinding>(binding) {

    override val textViewTimePosted: TextView
        get() = binding.textViewTime

    override val textViewDate: TextView
        get() = binding.textViewDate

    override val clickAnchorView: View
        get() = binding.linearLayout

    override val longClickAnchorView: View
        get() = binding.linearLayout

    override val textViewMessage: TextView
        get() = binding.textViewMessage

    override val textViewTitle: TextView?
        get() = null

    override val avatar: ImageView
        get() = binding.imageViewUser

    override val bottomTail: ImageView
        get() = binding.lastMessageTail

    override fun getHighlightColor(): Int = R.color.color_purple

    override val highlightView: View
        get() = binding.messageRoot

    override val ivPinMessageIndicator: ImageView
        get() = binding.pinMessageIndicator

    override val reactionView: ReactionCountViewBinding?
        get() = binding.reactionView

    override fun bind(
        abstractMessage: AbstractMessage,
        emojiList: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {

        super.bind(
            abstractMessage, emojiList, currentUserId, isOneToOneConversationChannel,
            onLinkClickedListener, messageInteractionsListener
        )
        // Runs after super.bind and re-applies whatever text the message view holds at that point,
        // with links colored by "#" plus fontColor, so "333333" gives "#333333". An empty or null
        // fontColor leaves the text as it is, and an unparsable one makes Color.parseColor throw.
        binding.textViewMessage.let {
            if (!this.fontColor.isNullOrEmpty()) {
                ViewUtils.setTextWithUrl(
                    it,
                    it.text.toString(),
                    abstractMessage.baseMessage?.getCampaignId(),
                    onLinkClickedListener, Color.parseColor("#$fontColor")
                )
            }
        }
        // Visibility is set in both branches because holders are recycled. The avatar is made
        // invisible while the name is hidden.
        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            binding.imageViewUser.invisible()
        }
    }
}
