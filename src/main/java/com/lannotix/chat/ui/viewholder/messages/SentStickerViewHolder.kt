/*
 * Sticker bubble for sent messages, built on the shared image view holder. Bind first runs the
 * base binding for the shared parts such as date, status, reactions and pin indicator. It then
 * hands the file URL and file type to loadSticker to draw the sticker into the preview view. The
 * image click listener does nothing, so tapping a sticker opens no viewer.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemSentGifBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.utils.DoubleClickListener
import com.lannotix.core.utils.OnLinkClickedListener

class SentStickerViewHolder(binding: ItemSentGifBinding)
    : BaseImageViewHolder<ItemSentGifBinding>(binding), BaseMessageViewHolder.ProgressiveBehaviour {
    /**
     * Stickers carry no title or text, so both text slots are null.
     */
    override val textViewTitle: TextView? = null
    override val textViewMessage: TextView? = null
    override val textViewDate: TextView = binding.textViewDate
    override val textViewTimePosted: TextView = binding.textTime
    override val messagePreview: MessagePreview = binding.gifPreview
    override val avatar: ImageView? = null
    /**
     * Click, long-click and highlight all use the same root view of the bubble.
     */
    override val clickAnchorView: View = binding.messageRoot
    override val reactionView: ReactionCountViewBinding? = binding.reactionView
    override val messageStatusView = binding.messageStatusView
    override val highlightView = binding.messageRoot
    override fun getHighlightColor(): Int = 0
    override val longClickAnchorView: View = binding.messageRoot
    override val ivPinMessageIndicator: ImageView = binding.pinMessageIndicator
    override val bottomTail: ImageView = binding.lastMessageTail

    /**
     * Read once per holder from a dimension resource; getDimension returns the size in pixels as a
     * float.
     */
    override val maxDimension = binding.root.context.resources.getDimension(R.dimen.chat_stickers_message_max_dimension)

    override fun setImageClickedListener(abstractMessage: AbstractMessage,
                                         messageInteractionsListener: ChatFragment.MessageInteractionsListener) {
        // A listener is still set rather than none, so a click on the preview runs this empty
        // handler in place of any earlier one.
        messagePreview.setOnClickListener(
                object : DoubleClickListener() {
                    override fun onSingleClick() {
                        // sticker clicks are ignored
                    }
                }
        )
    }

    override fun bind(abstractMessage: AbstractMessage,
                      emojiData: EmojisData?,
                      currentUserId: String,
                      isOneToOneConversationChannel: Boolean,
                      onLinkClickedListener: OnLinkClickedListener,
                      messageInteractionsListener: ChatFragment.MessageInteractionsListener) {
        super.bind(abstractMessage, emojiData, currentUserId, isOneToOneConversationChannel,
                onLinkClickedListener, messageInteractionsListener)
        // A missing URL becomes an empty string through orEmpty, while a missing file type is
        // passed on as null.
        loadSticker(Triple(abstractMessage.baseMessage?.fileData?.url.orEmpty(), 1f, 1f), abstractMessage.baseMessage?.fileData?.type)

    }

}
