/*
 * Shows a received image message with no caption. The base holder's bind runs first. Then the
 * message's preview thumbnail is loaded and the image click handler is wired. Last, the sender's
 * nickname and avatar are switched on or off. The overridden properties hand the base class the
 * concrete views it fills for every message type. The two caption slots return null.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannotix.chat.databinding.ItemReceivedImageBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show

class ReceivedImageViewHolder(binding: ItemReceivedImageBinding) :
    BaseImageViewHolder<ItemReceivedImageBinding>(binding),
    BaseMessageViewHolder.CreateConversationBehaviour {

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

        // The thumbnail is taken from baseMessage. When baseMessage is null, loadImage receives
        // null.
        super.loadImage(abstractMessage.baseMessage?.getPreviewThumbnail())
        super.setImageClickedListener(abstractMessage, messageInteractionsListener)

        // The nickname is written only in this branch. In the else branch the label keeps whatever
        // text an earlier bind of this recycled holder set, so hiding it is what keeps a stale
        // name off screen.
        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.text = abstractMessage.baseMessage?.sender?.nickname
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            binding.imageViewUser.invisible()
        }
    }

    override val messagePreview: MessagePreview get() = binding.imagePreview

    /**
     * Taps and long presses both anchor on the same card view.
     */
    override val clickAnchorView: View
        get() {
        return binding.cardViewMessage
    }

    override val longClickAnchorView: View
        get() {
        return binding.cardViewMessage
    }

    /**
     * Returns null, so the base class has no message text to fill for this image-only row.
     */
    override val textViewMessage: TextView? get() = null

    override val textViewTimePosted: TextView get() = binding.textViewTime

    override val textViewTitle: TextView? get() = null

    override val textViewDate: TextView get() = binding.textViewDate

    override val avatar: ImageView get() = binding.imageViewUser

    override val ivPinMessageIndicator: ImageView get() = binding.ivPinMessageIndicator

    override val bottomTail: ImageView get() = binding.lastMessageTail

    override val highlightView: View get() = binding.messageRoot

    /**
     * Returns 0, while the caption and text holders return R.color.color_interactive_link.
     */
    override fun getHighlightColor() = 0

    override val reactionView get() = binding.reactionView
}
