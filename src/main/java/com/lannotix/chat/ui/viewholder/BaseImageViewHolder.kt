/*
 * Adds image handling to the shared message view holder. After the base binding, it sets click and
 * long-click handling on the row and its preview. On payload rebinds it reloads the image, capped
 * to a square. Subclasses supply the MessagePreview, and image and sticker loading are passed on
 * to it. Because setImageClickedListener runs after super.bind, the listeners it sets replace any
 * that the base class put on the root view.
 */
package com.lannotix.chat.ui.viewholder

import androidx.viewbinding.ViewBinding
import com.lannotix.chat.R
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.messages.BaseMessageViewHolder
import com.lannotix.core.utils.DoubleClickListener
import com.lannotix.core.utils.OnLinkClickedListener
import listeners.MessageActionClickListener
import listeners.MessageLongClickListener

abstract class BaseImageViewHolder<VB : ViewBinding>(binding: VB) :
    BaseMessageViewHolder<VB>(binding) {

    /**
     * This is read once per holder from resources and used as both the width and the height cap,
     * so images stay within a square of this size.
     */
    open val maxDimension: Float = binding.root.context.resources.getDimension(
        R.dimen.chat_image_message_max_dimension
    )

    override fun bind(
        abstractMessage: AbstractMessage,
        getEmojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        super.bind(
            abstractMessage,
            getEmojiData,
            currentUserId,
            isOneToOneConversationChannel,
            onLinkClickedListener,
            messageInteractionsListener
        )
        setImageClickedListener(abstractMessage, messageInteractionsListener)
        // Tapping the reaction view, when the layout has one, goes to a MessageActionClickListener
        // built for this message.
        reactionView?.root?.setOnClickListener(
            MessageActionClickListener(
                messageInteractionsListener,
                abstractMessage,
                0
            )
        )
    }

    override fun bindWithPayload(
        payload: Map<String, Any>,
        abstractMessage: AbstractMessage,
        getEmojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        super.bindWithPayload(
            payload,
            abstractMessage,
            getEmojiData,
            currentUserId,
            isOneToOneConversationChannel,
            messageInteractionsListener
        )
        // A file attachment URL takes priority over an Open Graph preview image, and a null or
        // blank URL leaves the current image untouched.
        abstractMessage.baseMessage?.let { baseMessage ->
            val imageUrl = baseMessage.fileData?.url ?: baseMessage.ogMetaData?.image?.url
            imageUrl?.let {
                if (imageUrl.isNotBlank()) {
                    loadImage(Triple(imageUrl, maxDimension, maxDimension))
                }
            }
        }
        // The listeners are rebuilt so they capture the message instance passed with this payload.
        setImageClickedListener(abstractMessage, messageInteractionsListener)
    }

    /**
     * When this is null the subclass has no preview view, and loadImage and loadSticker do
     * nothing.
     */
    abstract val messagePreview: MessagePreview?

    open fun loadImage(thumbnailInfo: Triple<String?, Float, Float>?) {
        messagePreview?.loadImage(thumbnailInfo)
    }

    /**
     * Besides the triple's own sizes, maxDimension and the sticker type are passed to the preview
     * separately.
     */
    fun loadSticker(thumbnailInfo: Triple<String?, Float, Float>?, stickerType: String?) {
        messagePreview?.loadStickers(thumbnailInfo, maxDimension, stickerType)
    }

    open fun setImageClickedListener(
        abstractMessage: AbstractMessage,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        // With no base message there is nothing to open, so any existing listeners stay as they
        // were.
        if (abstractMessage.baseMessage == null) return
        val longClickListener = MessageLongClickListener(
            messageInteractionsListener,
            abstractMessage,
            0
        )
        // Only the single-click case is handled here, and it opens the image through the
        // interactions listener.
        val onClickListener = object : DoubleClickListener() {
            override fun onSingleClick() {
                messageInteractionsListener.onImageClicked(abstractMessage.baseMessage)
            }
        }
        // The same two listener instances go on both the root and the preview, so a press anywhere
        // on the item behaves the same.
        messagePreview?.setOnLongClickListener(longClickListener)
        binding.root.setOnLongClickListener(longClickListener)
        binding.root.setOnClickListener(onClickListener)
        messagePreview?.setOnClickListener(onClickListener)
    }
}
