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
        // Base binding runs first, so the sticker and sender visibility set below are the values
        // that stay.
        super.bind(
            abstractMessage,
            emojiData,
            currentUserId,
            isOneToOneConversationChannel,
            onLinkClickedListener,
            messageInteractionsListener
        )

        val baseMessage = abstractMessage.baseMessage

        // The URL falls back to an empty string when the message or its file data is missing, so
        // loadSticker always gets a model. Both sizes are passed as 1F on every bind.
        val stickerModel = Triple(baseMessage?.fileData?.url ?: "", 1F, 1F)

        loadSticker(stickerModel, baseMessage?.fileData?.type)

        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.text = abstractMessage.baseMessage?.sender?.nickname
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            // The avatar uses invisible while the name uses hide. Keep the two calls distinct,
            // because each one sets visibility in its own way.
            binding.imageViewUser.invisible()
        }
    }

    override fun setOnAvatarClickedListener(
        message: AbstractMessage,
        listener: ChatFragment.MessageInteractionsListener
    ) = super.setOnAvatarClickedListener(message, listener)

    override fun setUserAvatar(userAvatar: String?, userId: String) =
        super.setUserAvatar(userAvatar, userId)

    override fun getAvatar(): ImageView = binding.imageViewUser

    override fun getMessagePreview(): MessagePreview = binding.gifPreview

    override fun getTextViewDate(): TextView = binding.textViewDate

    /**
     * Stickers carry no title or message text, so both views are null.
     */
    override fun getTextViewTitle(): TextView? = null

    override fun getTextViewTimePosted(): TextView = binding.textViewTime

    override fun getTextViewMessage(): TextView? = null

    override fun getBottomTail(): ImageView = binding.lastMessageTail

    override fun getHighlightView(): View = binding.messageRoot

    override fun getClickAnchorView(): View = binding.messageRoot

    override fun getIvPinMessageIndicator(): ImageView = binding.ivPinMessageIndicator

    override fun getLongClickAnchorView(): View = binding.messageRoot

    /**
     * A resource id of 0 names no resource, so stickers get no highlight colour, unlike the video
     * holder.
     */
    override fun getHighlightColor(): Int = 0

    override fun getReactionView(): ReactionCountViewBinding? = binding.reactionView
}
