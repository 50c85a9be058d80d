/*
 * Received bubble for a successful points transfer, built on the base message holder with reply
 * and create-conversation behaviour. Bind runs the base binding, then shows or hides the sender's
 * name and avatar. When the message metadata has a receiver entry, bind parses that entry as JSON
 * and takes its message text. It then colours selected words in that text and wires the details
 * card to onViewDetailsClicked. The reply view's click always goes to a MessageActionClickListener
 * for this message.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ChatRewardReceivedSuccessBubbleBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.util.getLastWord
import com.lannotix.chat.util.highlightTextColorForChatPointTransfer
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.show
import listeners.MessageActionClickListener
import org.json.JSONObject

class TransferPointSuccessReceiveViewHolder(binding: ChatRewardReceivedSuccessBubbleBinding)
    : BaseMessageViewHolder<ChatRewardReceivedSuccessBubbleBinding>(binding),
        BaseMessageViewHolder.ReplyBehaviour, BaseMessageViewHolder.CreateConversationBehaviour {

    override val textViewTitle: TextView? = null
    override val textViewMessage: TextView = binding.textViewMessage
    override val textViewDate: TextView = binding.textViewDate
    override val textViewTimePosted: TextView = binding.textViewTime
    override val avatar: ImageView = binding.imageViewUser
    override val textViewUserName = binding.textViewUserName
    override val clickAnchorView: View = binding.messageLayout
    override val reactionView = binding.reactionView
    override val replyCustomView = binding.replyCustomView
    override val highlightView = binding.messageRoot
    override fun getHighlightColor(): Int = R.color.color_interactive_link
    override val longClickAnchorView: View = binding.messageLayout
    override val bottomTail: ImageView = binding.lastMessageTail
    override val ivPinMessageIndicator: ImageView = binding.pinMessageIndicator

    override fun bind(abstractMessage: AbstractMessage,
                      emojiData: EmojisData?,
                      currentUserId: String,
                      isOneToOneConversationChannel: Boolean,
                      onLinkClickedListener: OnLinkClickedListener,
                      messageInteractionsListener: ChatFragment.MessageInteractionsListener) {
        super.bind(abstractMessage, emojiData, currentUserId, isOneToOneConversationChannel,
                onLinkClickedListener, messageInteractionsListener)

        // Name and avatar appear only when showSenderImage is set; otherwise the name uses hide
        // and the avatar uses invisible.
        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.text = abstractMessage.baseMessage?.sender?.nickname
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            binding.imageViewUser.invisible()
        }
        val metaData = abstractMessage.baseMessage?.metadata
        // Only messages with a receiver entry get their text replaced and the details card wired.
        if (metaData != null && metaData.containsKey("receiver")) {
            val receiver = metaData["receiver"] ?: ""
            // Expects the receiver value to be JSON object text holding a message key; that key's
            // value is turned into a string with toString.
            val message = JSONObject(receiver).get("message").toString()
            // Two entries get highlighted: a phrase starting with a digit pattern for the points
            // amount, and the message's last word from getLastWord.
            val wordsToColor = mutableListOf("\\d+ AirAsia points")
            wordsToColor.add(message.getLastWord())

            // Builds styled text with the root view's context, colouring each entry of
            // wordsToColor.
            val messageToShow = message.highlightTextColorForChatPointTransfer(binding.root.context, wordsToColor);
            textViewMessage.text = messageToShow
            binding.viewDetailsCard.setOnClickListener(View.OnClickListener {
                messageInteractionsListener.onViewDetailsClicked()
            })
        }
        // Set on every bind whatever the metadata, so the reply view responds to clicks on each
        // transfer bubble.
        binding.replyCustomView.setOnClickListener(
                MessageActionClickListener(abstractMessage,
                        messageInteractionsListener,
                        5))
    }

    companion object {
        const val defaultValue = 0
    }
}
