/*
 * Shows a received sticker message in the chat list. bind first runs the shared base binding, then
 * loads the sticker from the message's file data and sets whether the sender name and avatar are
 * visible. The view properties map the base class's abstract hooks onto this item layout. The
 * title and message text hooks return null, so a sticker has neither, and click, long-click and
 * highlight all use the message root.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemReceivedGifBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show

internal class ReceivedStickerViewHolder(
    binding: ItemReceivedGifBinding
) : BaseImageViewHolder<ItemReceivedGifBinding>(binding), BaseMessageViewHolder.CreateConversationBehaviour {

    /**
     * Resolved once, when the holder is built, from the sticker dimension resource; getDimension
     * returns pixels, and the value reaches the base class through this override.
     */
    override val maxDimension: Float =
        binding.root.context.resources.getDimension(R.dimen.chat_stickers_message_max_dimension)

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

        val baseMessage = abstractMessage.baseMessage

        // A missing file or URL becomes an empty string, so the Triple never holds null; the two
        // 1F values go to loadSticker unchanged.
        val stickerModel = Triple(baseMessage?.fileData?.url ?: "", 1F, 1F)

        // The type is null whenever the message has no base message or no file data.
        loadSticker(stickerModel, baseMessage?.fileData?.type)

        // The nickname is written only in this branch, so a recycled holder that takes the else
        // branch keeps its old name text, just hidden.
        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.text = abstractMessage.baseMessage?.sender?.nickname
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            binding.imageViewUser.invisible()
        }
    }

    /**
     * These two overrides delegate unchanged to the base class implementation.
     */
    override fun setOnAvatarClickedListener(
        message: AbstractMessage,
        listener: ChatFragment.MessageInteractionsListener
    ) = super.setOnAvatarClickedListener(message, listener)

    override fun setUserAvatar(userAvatar: String?, userId: String) =
        super.setUserAvatar(userAvatar, userId)

    override val avatar: ImageView get() = binding.imageViewUser

    override val messagePreview: MessagePreview get() = binding.gifPreview

    override val textViewDate: TextView get() = binding.textViewDate

    override val textViewTitle: TextView? get() = null

    override val textViewTimePosted: TextView get() = binding.textViewTime

    override val textViewMessage: TextView? get() = null

    override val bottomTail: ImageView get() = binding.lastMessageTail

    override val highlightView: View get() = binding.messageRoot

    override val clickAnchorView: View get() = binding.messageRoot

    override val ivPinMessageIndicator: ImageView get() = binding.ivPinMessageIndicator

    override val longClickAnchorView: View get() = binding.messageRoot

    override fun getHighlightColor(): Int = 0

    override val reactionView: ReactionCountViewBinding? get() = binding.reactionView
}
