/*
 * Shows a received video message. bind runs the shared base binding, loads the video's preview
 * thumbnail, shows the caption only when it has text, and sets the sender name and avatar.
 * setImageClickedListener gives the preview its own handlers: a single tap opens the video and a
 * long press is reported as a message long click. The view properties map the base class's hooks
 * onto the layout; unlike the sticker holder, click and long-click anchor on the item root while
 * highlighting stays on the message root.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemReceivedVideoBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.utils.DoubleClickListener
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show

internal class ReceivedVideoViewHolder(binding: ItemReceivedVideoBinding) :
    BaseImageViewHolder<ItemReceivedVideoBinding>(binding), BaseMessageViewHolder.CreateConversationBehaviour {

    /**
     * Method that binds view with data given
     */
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

        // When baseMessage is null the thumbnail lookup is skipped and loadImage receives null.
        loadImage(baseMessage?.getPreviewThumbnail())

        // Show the message text only when it is not blank
        if (textViewMessage.text.isNullOrBlank().not()) {
            // The check reads the text view after super.bind has run, so whatever text it holds at
            // that point decides visibility.
            textViewMessage.show()
        } else {
            textViewMessage.hide()
        }

        // The nickname is written only in the show branch; otherwise the name view is hidden but
        // keeps its previous text.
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
     * Sets the click and long-click listeners of the [MessagePreview]
     */
    override fun setImageClickedListener(
        abstractMessage: AbstractMessage,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        // Only onSingleClick is overridden, so the video opens only once DoubleClickListener has
        // classified the tap as a single click, and nothing happens if the message has no base
        // message.
        messagePreview.setOnClickListener(object : DoubleClickListener() {
            override fun onSingleClick() {
                abstractMessage.baseMessage?.let {
                    messageInteractionsListener.onVideoClicked(it)
                }
            }
        })

        // Returning true marks the long press as consumed, so it is not also treated as a click.
        messagePreview.setOnLongClickListener {
            messageInteractionsListener.onMessageLongClicked(abstractMessage)
            true
        }
    }

    /**
     * Set OnAvatarClickedListener for the given message
     */
    override fun setOnAvatarClickedListener(
        message: AbstractMessage,
        listener: ChatFragment.MessageInteractionsListener
    ) = super.setOnAvatarClickedListener(message, listener)

    /**
     * Sets the user avatar
     */
    override fun setUserAvatar(userAvatar: String?, userId: String) =
        super.setUserAvatar(userAvatar, userId)

    override val avatar: ImageView get() = binding.imageViewUser

    override val messagePreview: MessagePreview get() = binding.videoPreview

    override val textViewDate: TextView get() = binding.textViewDate

    override val textViewTitle: TextView? get() = null

    override val textViewTimePosted: TextView get() = binding.textViewTime

    override val textViewMessage: TextView get() = binding.textViewMessage

    override val bottomTail: ImageView get() = binding.lastMessageTail

    override val highlightView: View get() = binding.messageRoot

    /**
     * Item-wide click and long-click use the whole root view, while highlightView stays on the
     * inner message root.
     */
    override val clickAnchorView: View get() = binding.root

    override val longClickAnchorView: View get() = binding.root

    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override val ivPinMessageIndicator: ImageView get() = binding.ivPinMessageIndicator

    override val reactionView: ReactionCountViewBinding? get() = binding.reactionView

    companion object {
        const val defaultValue = 0
    }
}
