/*
 * Shows a file the current user is sending, in its in-progress state. bind runs the shared base
 * binding, then switches the status view to loading and hides the caption, reactions and date. The
 * preview is loaded with a fixed Triple holding an empty URL, not with anything taken from the
 * message. Sent items have no avatar or bottom tail, so those hooks return null, as does the
 * title.
 */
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

        // These calls come after super.bind, so their loading and hidden states take effect over
        // anything the base binding set on these views.
        messageStatusView.showLoading()

        textViewMessage.hide()
        // reactionView is nullable in the base contract, hence the safe calls, even though this
        // layout supplies one.
        reactionView?.root?.hide()

        // Hide the date while loading
        textViewDate.hide()

        // The same Triple is used for every message: an empty URL and the two 1F values.
        val file = Triple("", 1F, 1F)
        loadImage(file)
    }

    /**
     * Delegates unchanged to the base class implementation.
     */
    override fun updateProgressBarVisibility(message: AbstractMessage?) =
        super.updateProgressBarVisibility(message)

    override val avatar: ImageView? get() = null

    override val messagePreview: MessagePreview get() = binding.videoPreview

    override val textViewDate: TextView get() = binding.textViewDate

    override val textViewTitle: TextView? get() = null

    override val textViewTimePosted: TextView get() = binding.textTime

    override val textViewMessage: TextView get() = binding.textViewMessage

    override val bottomTail: ImageView? get() = null

    override val highlightView: View get() = binding.messageRoot

    override val clickAnchorView: View get() = binding.root

    override val longClickAnchorView: View get() = binding.root

    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override val ivPinMessageIndicator: ImageView get() = binding.pinMessageIndicator

    override val reactionView: ReactionCountViewBinding? get() = binding.reactionView

    override val messageStatusView: MessageStatusView get() = binding.messageStatusView

}
