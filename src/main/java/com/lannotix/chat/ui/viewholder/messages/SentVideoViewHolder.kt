/*
 * Video bubble for sent messages, built on the shared image view holder. Bind runs the base
 * binding, then shows the caption only when it has text and loads a preview thumbnail taken from
 * the base message. The click setup sends a single tap to onVideoClicked with the base message. A
 * long press goes to a MessageLongClickListener. Both reach the chat fragment through its
 * interactions listener.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemSentVideoBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.utils.DoubleClickListener
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import listeners.MessageLongClickListener

class SentVideoViewHolder(binding: ItemSentVideoBinding)
    : BaseImageViewHolder<ItemSentVideoBinding>(binding), BaseMessageViewHolder.ProgressiveBehaviour {
    override val textViewTitle: TextView? = null
    /**
     * Unlike the sticker holder, this bubble has a caption view, and bind sets its visibility.
     */
    override val textViewMessage: TextView = binding.textViewMessage
    override val textViewDate: TextView = binding.textViewDate
    override val textViewTimePosted: TextView = binding.textTime
    override val messagePreview: MessagePreview = binding.videoPreview
    override val avatar: ImageView? = null
    /**
     * Click and long-click use the root view, while highlighting uses messageRoot.
     */
    override val clickAnchorView: View = binding.root
    override val reactionView: ReactionCountViewBinding? = binding.reactionView
    override val messageStatusView = binding.messageStatusView
    override val highlightView = binding.messageRoot
    override fun getHighlightColor(): Int = R.color.color_interactive_link
    override val longClickAnchorView: View = binding.root
    override val ivPinMessageIndicator: ImageView = binding.pinMessageIndicator
    override val bottomTail: ImageView = binding.lastMessageTail

    override fun setImageClickedListener(abstractMessage: AbstractMessage,
                                         messageInteractionsListener: ChatFragment.MessageInteractionsListener) {

        // No listener is attached without a base message, since onVideoClicked is handed that
        // message.
        if (abstractMessage.baseMessage == null) return

        messagePreview.setOnClickListener(
                object : DoubleClickListener() {
                    override fun onSingleClick() {
                        messageInteractionsListener.onVideoClicked(abstractMessage.baseMessage)
                    }
                }
        )
        // Long press goes to the shared long-click listener instead of the double-click helper.
        messagePreview.setOnLongClickListener(MessageLongClickListener(messageInteractionsListener,
                abstractMessage, 4)
        )
    }

    companion object {
        val defaultValue = 0
    }

    override fun bind(abstractMessage: AbstractMessage,
                         emojiData: EmojisData?,
                         currentUserId: String,
                         isOneToOneConversationChannel: Boolean,
                         onLinkClickedListener: OnLinkClickedListener,
                         messageInteractionsListener: ChatFragment.MessageInteractionsListener) {
        super.bind(abstractMessage, emojiData, currentUserId, isOneToOneConversationChannel,
                onLinkClickedListener, messageInteractionsListener)

        // Checked after super.bind so that the text it set decides the result; an empty or
        // whitespace-only caption hides the view, so the bubble shows no blank line.
        if (textViewMessage.text.isNullOrBlank()) {
            textViewMessage.hide()
        } else {
            textViewMessage.show()
        }

        // Null when there is no base message, and loadImage then receives null.
        val thumbnail = abstractMessage.baseMessage?.getPreviewThumbnail()
        loadImage(thumbnail)
    }

}
