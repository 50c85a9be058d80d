/*
 * Renders a sent points-transfer success bubble by mapping the base holder's abstract views onto
 * this binding, leaving title, user name and avatar absent and using the message root as click,
 * long-click and highlight anchor. bind runs the shared base binding first, then, when the message
 * metadata carries a "sender" entry, parses it as JSON and shows its "message" text with
 * highlights while wiring the details card. The reply view gets an action listener on every bind.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chatlisteners.TransferDetailsClickListener
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ChatRewardSentSuccessBubbleBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessageStatusView
import com.lannotix.chat.ui.custom.ReplyCustomView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.util.getLastWord
import com.lannotix.chat.util.highlightTextColorForChatPointTransfer
import com.lannotix.core.utils.OnLinkClickedListener
import listeners.MessageActionClickListener
import org.json.JSONObject

class TransferPointSuccessSentViewHolder(binding: ChatRewardSentSuccessBubbleBinding) :

    BaseMessageViewHolder<ChatRewardSentSuccessBubbleBinding>(binding), BaseMessageViewHolder.ProgressiveBehaviour, BaseMessageViewHolder.ReplyBehaviour {

    companion object {
        const val viewType = 0
    }

    override val textViewMessage: TextView
        get() = binding.textViewMessage
    override val textViewTitle: TextView?
        get() = null
    override val textViewUserName: TextView?
        get() = null
    override val textViewDate: TextView
        get() = binding.textViewDate
    override val textViewTimePosted: TextView
        get() = binding.textViewTime
    override val avatar: ImageView?
        get() = null
    override val bottomTail: ImageView
        get() = binding.lastMessageTail

    override val clickAnchorView: View
        get() = binding.messageRoot
    override val longClickAnchorView: View
        get() = binding.messageRoot

    override val highlightView: View
        get() = binding.messageRoot

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getHighlightColor(): Int = R.color.color_interactive_link

    override val replyCustomView: ReplyCustomView
        get() = binding.replyCustomView

    override val ivPinMessageIndicator: ImageView
        get() = binding.pinMessageIndicator

    override val reactionView: ReactionCountViewBinding?
        get() = binding.reactionView

    override val messageStatusView: MessageStatusView
        get() = binding.messageStatusView

    /**
     * Sets the view items of the viewHolder from the message
     */
    override fun bind(
        abstractMessage: AbstractMessage,
        emojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {
        // Runs before the metadata handling, so the highlighted text set below is applied after
        // the shared binding.
        super.bind(
            abstractMessage,
            emojiData,
            currentUserId,
            isOneToOneConversationChannel,
            onLinkClickedListener,
            messageInteractionsListener
        )
        val baseMessage = abstractMessage.baseMessage

        /*the "sender" metadata holds a JSON payload whose "message" is shown
        with the points amount and its last word highlighted.
        */
        var metadata = baseMessage?.metadata
        if (metadata != null && metadata.containsKey("sender")) {
            // A missing value becomes an empty string, which JSONObject cannot parse, so it throws
            // JSONException; a payload without "message" also throws from get.
            val senderData  = metadata["sender"] ?: ""
            val messageText = JSONObject(senderData).get("message").toString()
            // The two highlight targets are a digits-plus-unit phrase and the message's last word,
            // so "You sent 250 Travel points to your friend" highlights "250 Travel points" and
            // "friend".
            val spannableString = messageText.highlightTextColorForChatPointTransfer(
                binding.root.context,
                listOf("\\d+ Travel points",messageText.getLastWord())
            )
            textViewMessage.text = spannableString
            // Wired only when the sender payload was parsed, and it passes action code 1 to the
            // interactions listener.
            binding.viewDetailsCard.setOnClickListener(TransferDetailsClickListener(messageInteractionsListener, 1))
        }

        // reply view click
        replyCustomView.setOnClickListener(MessageActionClickListener(abstractMessage,messageInteractionsListener, 6))
    }
}
