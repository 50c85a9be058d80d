/*
 * Binds an outgoing image message that carries a caption and a title. Its properties supply the
 * base image holder with the views of this layout, including message text and title; the avatar is
 * null. After the shared base binding, `bind` hides the title when it is blank. It then chooses
 * the image by sending status and message kind. A sent file message shows its preview thumbnail
 * and is clickable. A sent message with an Open Graph image URL shows that image at the metadata
 * size. A message that is not yet SUCCEEDED shows its local file.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.databinding.ItemSentImageWithCaptionBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.custom.MessageStatusView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import java.io.File

class SentImageWithCaptionViewHolder(binding: ItemSentImageWithCaptionBinding) :
    BaseImageViewHolder<ItemSentImageWithCaptionBinding>(binding), BaseMessageViewHolder.ProgressiveBehaviour {

    override val messagePreview: MessagePreview
        get() = binding.imagePreview
    override val bottomTail: ImageView
        get() {
        return binding.lastMessageTail
    }
    override val textViewDate: TextView
        get() = binding.textViewDate
    override val textViewTimePosted: TextView
        get() =binding.textTime


    override val textViewMessage: TextView
        get() = binding.textViewMessage

    override val clickAnchorView: View
        get() = binding.cardViewMessage
    override val longClickAnchorView: View
        get() = binding.cardViewMessage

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


        // This check reads the title text after `super.bind`, so it reflects whatever the base
        // binding wrote; null, empty or whitespace-only text all hide it.
        if (textViewTitle.text.isNullOrBlank()) {
            textViewTitle.hide()
        } else {
            textViewTitle.show()
        }
        val baseMessage = abstractMessage.baseMessage
        // Case-insensitive match; a null base message or status goes to the local file branch.
        if (baseMessage?.sendingStatus.equals("SUCCEEDED", true)) {
            // The null check smart-casts `baseMessage`, so the thumbnail call needs no safe call.
            if (baseMessage != null && baseMessage.isFileMessage()) {
                loadImage(baseMessage.getPreviewThumbnail())
                setImageClickedListener(abstractMessage, messageInteractionsListener)
            } else if (!baseMessage?.ogMetaData?.image?.url.isNullOrBlank()) {

                // Only reached when the message is not a file message but has a non-blank Open
                // Graph image URL. For example, metadata of 1200 by 630 gives `Triple(url, 1200f,
                // 630f)`, and a missing width or height becomes 0f. No click listener is set on
                // this path. When a sent message has neither a file nor an Open Graph URL, neither
                // branch runs and no image is loaded.
                loadImage(
                    Triple(
                        baseMessage?.ogMetaData?.image?.url,
                        baseMessage?.ogMetaData?.image?.width?.toFloat() ?: 0f,
                        baseMessage?.ogMetaData?.image?.height?.toFloat() ?: 0f
                    )
                )
            }
        } else {
            // A null `localPath` becomes `File("")`; the placeholder drawable is passed along with
            // the file.
            messagePreview.loadLocalImage(
                File(abstractMessage.localPath ?: ""),
                R.drawable.ic_placeholder_image
            )
        }
    }

    /**
     * Colour resource used by the base holder when it highlights this message.
     */
    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override val textViewTitle: TextView
        get() = binding.textViewTitle

    /**
     * The whole message root is highlighted, while clicks go to the card.
     */
    override val highlightView: View
        get() = binding.messageRoot

    override val avatar: ImageView?
        get() = null

    override val reactionView: ReactionCountViewBinding?
        get() = binding.reactionView
    override val messageStatusView: MessageStatusView
        get() = binding.messageStatusView

    override val ivPinMessageIndicator: ImageView
        get() = binding.pinMessageIndicator
}
