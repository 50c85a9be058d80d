/*
 * Binds an admin message that carries an image. The base class handles the shared parts through
 * the overridden views, and this class adds the image, its click handling, optional link coloring
 * and the sender's name and avatar. bind calls the base first and then layers its own steps on
 * top. The optional font color is given at construction and applies to every message this holder
 * binds.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemAdminImageBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.getCampaignId
import com.lannotix.chat.getImageFromDataObject
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.helper.ViewUtils
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.extensions.invisible

class AdminImageViewHolder(
    binding: ItemAdminImageBinding,
    private val fontColor: String?
) : BaseImageViewHolder<ItemAdminImageBinding>(binding) {

    override val textViewTimePosted: TextView
        get() = binding.textViewTime

    override val textViewDate: TextView
        get() = binding.textViewDate

    override val clickAnchorView: View
        get() = binding.cardViewMessage

    override val longClickAnchorView: View
        get() = binding.cardViewMessage

    override val textViewMessage: TextView
        get() = binding.textMessage

    override val textViewTitle: TextView
        get() = binding.textViewTitle

    override val messagePreview: MessagePreview
        get() = binding.imagePreview

    override val reactionView: ReactionCountViewBinding?
        get() = binding.reactionView

    override val avatar: ImageView
        get() = binding.imageViewUser

    override val bottomTail: ImageView
        get() = binding.lastMessageTail

    override fun getHighlightColor(): Int = R.color.blueColor

    override val highlightView: View
        get() = binding.messageRoot

    override val ivPinMessageIndicator: ImageView
        get() = binding.ivPinMessageIndicator

    override fun bind(
        abstractMessage: AbstractMessage,
        emojiListData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: ChatFragment.MessageInteractionsListener
    ) {

        super.bind(
            abstractMessage, emojiListData, currentUserId, isOneToOneConversationChannel,
            onLinkClickedListener, messageInteractionsListener
        )

        // The image comes from the message's data object. A null message leaves imageData null,
        // and that null is still passed on to loadImage.
        val imageData =
            abstractMessage.baseMessage?.getImageFromDataObject()
        super.loadImage(Triple(imageData, -1.0f, -1.0f))

        super.setImageClickedListener(abstractMessage, messageInteractionsListener)
        // When a font color is set, the text currently in textMessage is re-applied with links,
        // colored by prefixing "#", so "1A73E8" becomes "#1A73E8". Color.parseColor throws
        // IllegalArgumentException on a value it cannot parse, so the string must be a hex color
        // without its hash.
        if (!this.fontColor.isNullOrEmpty()) {
            ViewUtils.setTextWithUrl(
                binding.textMessage,
                binding.textMessage.text.toString(),
                abstractMessage.baseMessage?.getCampaignId(),
                onLinkClickedListener, Color.parseColor("#$fontColor")
            )
        }

        binding.message = abstractMessage.baseMessage

        // Both branches set visibility explicitly because holders are reused, so a row that showed
        // the sender must be reset. The avatar goes through invisible() while the name uses
        // hide().
        if (abstractMessage.showSenderImage) {
            binding.textViewUserName.show()
            binding.imageViewUser.show()
        } else {
            binding.textViewUserName.hide()
            binding.imageViewUser.invisible()
        }
    }
}
