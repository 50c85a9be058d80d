/*
 * Shows a received image with a caption, where the image can come from one of two sources. After
 * the base bind fills the title and message text, the title view is shown only if it ended up
 * non-blank. File messages load their preview thumbnail and get an image click handler. Other
 * messages load the Open Graph image from their link metadata, without a click handler, and only
 * when that image has a URL. The sender name and avatar toggle last. Unlike the caption-less image
 * holder, the title and message slots here are real views.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemReceivedImageWithCaptionBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.isFileMessage
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show

class ReceivedImageWithCaptionViewHolder(binding: ItemReceivedImageWithCaptionBinding) :
    BaseImageViewHolder<ItemReceivedImageWithCaptionBinding>(binding),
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

        // This reads text that super.bind put into the title, so it must stay after that call. A
        // title of "   " counts as blank and is hidden.
        if (!textViewTitle.text.isNullOrBlank())
            textViewTitle.show()
        else textViewTitle.hide()

        // The comparison with true is needed because baseMessage is nullable. A null baseMessage
        // falls to the else branch, where the URL check also fails, so no image is loaded at all.
        if (abstractMessage.baseMessage?.isFileMessage() == true) {
            super.loadImage(abstractMessage.baseMessage.getPreviewThumbnail())
            super.setImageClickedListener(abstractMessage, messageInteractionsListener)
        } else {
            val baseMessage = abstractMessage.baseMessage

            // A null or blank Open Graph URL skips loadImage entirely. No click listener is set
            // anywhere in this branch.
            if (abstractMessage.baseMessage?.ogMetaData?.image?.url.isNullOrBlank().not()) {
                val ogImage = baseMessage?.ogMetaData?.image
                // The Triple carries the URL plus width and height as floats. A missing side
                // becomes 0: an image with width 1200 and no height loads as (url, 1200f, 0f).
                super.loadImage(
                    Triple(
                        ogImage?.url,
                        ((ogImage?.width) ?: 0).toFloat(),
                        ((ogImage?.height) ?: 0).toFloat()
                    )
                )
            }
        }

        // The nickname is set only when shown. In the else branch old text from a recycled bind
        // stays, hidden.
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
     * Non-null here, which is why bind above can call text on it without a null check.
     */
    override val textViewTitle: TextView get() = binding.textViewTitle

    override val textViewMessage: TextView get() = binding.textViewMessage

    override val clickAnchorView: View
        get() {
        return binding.cardViewMessage
    }

    override val longClickAnchorView: View
        get() {
        return binding.cardViewMessage
    }

    override val textViewTimePosted: TextView get() = binding.textViewTime

    override val textViewDate: TextView get() = binding.textViewDate

    override val avatar: ImageView get() = binding.imageViewUser

    override val ivPinMessageIndicator: ImageView get() = binding.ivPinMessageIndicator

    override val bottomTail: ImageView get() = binding.lastMessageTail

    override val highlightView: View get() = binding.messageRoot

    override fun getHighlightColor() = R.color.color_interactive_link

    override val reactionView get() = binding.reactionView
}
