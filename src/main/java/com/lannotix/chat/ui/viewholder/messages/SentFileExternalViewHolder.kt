package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemSentVideoBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.custom.MessageStatusView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.core.utils.hide
import kotlin.Triple

/**
 * View holder showing user sent files
 */
internal class SentFileExternalViewHolder(binding: ItemSentVideoBinding) :
    BaseImageViewHolder<ItemSentVideoBinding>(binding), BaseMessageViewHolder.ProgressiveBehaviour {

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

        // Every bind puts the status view in loading state; nothing here reads progress from the
        // message.
        messageStatusView.showLoading()

        textViewMessage.hide()
        // The reaction view is nullable, so the safe calls skip hiding when there is none.
        reactionView?.root?.hide()

        // Hide the date while loading
        textViewDate.hide()

        // The preview model never uses the message's own file data. Each bind passes the same
        // fixed triple with both sizes at 1F.
        val file = Triple("", 1F, 1F)
        loadImage(file)
    }

    override fun updateProgressBarVisibility(message: AbstractMessage?) =
        super.updateProgressBarVisibility(message)

    /**
     * Sent messages show no sender avatar or bottom tail, so both views are null.
     */
    override fun getAvatar(): ImageView? = null

    override fun getMessagePreview(): MessagePreview = binding.videoPreview

    override fun getTextViewDate(): TextView = binding.textViewDate

    override fun getTextViewTitle(): TextView? = null

    override fun getTextViewTimePosted(): TextView = binding.textTime

    override fun getTextViewMessage(): TextView = binding.textViewMessage

    override fun getBottomTail(): ImageView? = null

    override fun getHighlightView(): View = binding.messageRoot

    override fun getClickAnchorView(): View = binding.root

    override fun getLongClickAnchorView(): View = binding.root

    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override fun getIvPinMessageIndicator(): ImageView = binding.ivPinMessageIndicator

    override fun getReactionView(): ReactionCountViewBinding? = binding.reactionView

    override fun getMessageStatusView(): MessageStatusView = binding.messageStatusView

}
