/*
 * Binds a plain outgoing text message with reply support. The overridden properties give
 * `BaseMessageViewHolder` this layout's tail, date, time, text, status, pin indicator and reaction
 * views. Title, user name and avatar are null. `ReplyBehaviour` is served by `replyCustomView`.
 * `bind` runs the shared base binding, then attaches a click listener to the reply view built from
 * the current message, the interaction listener and the action code 4.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemSentMessageBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessageStatusView
import com.lannotix.chat.ui.custom.ReplyCustomView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.utils.OnLinkClickedListener
import listeners.MessageActionClickListener

/**
 * View holder for user sent message layout
 *
 */
class SentMessageViewHolder(binding: ItemSentMessageBinding) :
    BaseMessageViewHolder<ItemSentMessageBinding>(binding), BaseMessageViewHolder.ReplyBehaviour, BaseMessageViewHolder.ProgressiveBehaviour {
    override val bottomTail: ImageView
        get() {
        return binding.lastMessageTail
    }
    override val textViewDate: TextView
        get() = binding.textViewDate
    override val textViewTimePosted: TextView
        get() = binding.textTime
    override val textViewMessage: TextView
        get() = binding.textViewMessage
    override val textViewTitle: TextView?
        get() = null
    /**
     * The root view takes clicks, long clicks and highlighting alike.
     */
    override val clickAnchorView: View
        get() = binding.messageRoot

    override val highlightView: View
        get() = binding.messageRoot

    override val avatar: ImageView?
        get() = null

    override val messageStatusView: MessageStatusView
        get() = binding.messageStatusView

    override val ivPinMessageIndicator: ImageView
        get() = binding.pinMessageIndicator

    override val reactionView: ReactionCountViewBinding?
        get() = binding.reactionView

    //region ReplyBehaviour
    override val replyCustomView: ReplyCustomView
        get() = binding.replyCustomView
    /**
     * Sent messages show no user name in the reply area.
     */
    override val textViewUserName: TextView?
        get() = null
    //endregion

    override fun bind(
        abstractMessage: AbstractMessage,
        emojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        super.bind(abstractMessage, emojiData, currentUserId,
            isOneToOneConversationChannel, onLinkClickedListener, messageInteractionsListener)
        // Set on every bind after `super.bind`. A recycled holder's reply view therefore refers to
        // the message now shown, and this replaces any listener the view held before.
        replyCustomView.setOnClickListener(
            MessageActionClickListener(
                abstractMessage,
                messageInteractionsListener,
                4
            )
        )

    }

    /**
     * Colour resource used by the base holder when it highlights this message.
     */
    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override val longClickAnchorView: View
        get() = binding.messageRoot

    companion object {
        const val defaultValue = 0
    }
}
