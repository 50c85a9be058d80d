/*
 * Shows a received text message that may reply to another message. The base bind runs first. Then
 * the sender's name and avatar are shown or hidden per message, and the reply view gets a click
 * handler that passes the parent message to the interactions listener. Through ReplyBehaviour this
 * holder exposes replyCustomView, and it also exposes textViewUserName to the base class. The
 * image holders do not expose the user-name view.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemReceivedMessageBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.ReplyCustomView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show

class ReceivedMessageViewHolder(binding: ItemReceivedMessageBinding) :
    BaseMessageViewHolder<ItemReceivedMessageBinding>(binding),
    BaseMessageViewHolder.ReplyBehaviour, BaseMessageViewHolder.CreateConversationBehaviour {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun bind(
        abstractMessage: AbstractMessage,
        emojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        super.bind(
            abstractMessage,
            emojiData,
            currentUserId,
            isOneToOneConversationChannel,
            onLinkClickedListener,
            messageInteractionsListener
        )

        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.text = abstractMessage.baseMessage?.sender?.nickname
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            binding.imageViewUser.invisible()
        }

        // The listener is set again on every bind, so a recycled holder always reports the parent
        // of the message it now shows. When parentMessage is null, the click does nothing.
        replyCustomView.setOnClickListener {
            abstractMessage.parentMessage?.let { messageInteractionsListener.onParentMessageClick(it) }
        }
    }

    override val avatar: ImageView get() = binding.imageViewUser

    override val replyCustomView: ReplyCustomView get() = binding.replyCustomView

    override val textViewUserName: TextView get() = binding.textViewUserName

    /**
     * Click and long-click anchor on the whole message layout here, not on a card view as in the
     * image holders.
     */
    override val clickAnchorView: View get() = binding.messageLayout

    override val longClickAnchorView: View get() = binding.messageLayout

    /**
     * Plain text rows have no title view, so the base class gets null.
     */
    override val textViewTitle: TextView? get() = null

    override val textViewMessage: TextView get() = binding.textViewMessage

    override val textViewTimePosted: TextView get() = binding.textViewTime

    override val textViewDate: TextView get() = binding.textViewDate

    override val bottomTail: ImageView get() = binding.lastMessageTail

    override val ivPinMessageIndicator: ImageView get() = binding.ivPinMessageIndicator

    override val highlightView: View get() = binding.messageRoot

    override fun getHighlightColor(): Int = R.color.color_interactive_link

    /**
     * The explicit ReactionCountViewBinding type states what the image holders leave inferred from
     * the binding.
     */
    override val reactionView: ReactionCountViewBinding get() = binding.reactionView
}
