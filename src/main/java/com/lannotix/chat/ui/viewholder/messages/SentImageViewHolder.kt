/*
 * Binds an outgoing image message without a caption. The overridden properties hand the base image
 * holder the views of this layout; title, message text and avatar are null. `bind` runs the shared
 * base binding first, then updates the progress bar, then picks an image source. A message whose
 * sending status is SUCCEEDED shows its preview thumbnail and gets an image click listener. Any
 * other message shows `localPath`, loaded as a remote image when it is a URL and otherwise as a
 * local file with a placeholder.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannotix.chat.R
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.databinding.ItemSentImageBinding
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessagePreview
import com.lannotix.chat.ui.custom.MessageStatusView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.BaseImageViewHolder
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.OnLinkClickedListener
import java.io.File

class SentImageViewHolder(binding: ItemSentImageBinding) :
    BaseImageViewHolder<ItemSentImageBinding>(binding), BaseMessageViewHolder.ProgressiveBehaviour {

    /**
     * Read once per holder from resources; `getDimension` returns pixels scaled for the screen
     * density, and this value is both the width and height bound for non-sent images.
     */
    private val imageMaxDimension = binding.root.context.resources.getDimension((R.dimen.chat_image_message_max_dimension))

    override val maxDimension: Float
        get() = imageMaxDimension

    override val messagePreview: MessagePreview
        get() = binding.imagePreview
    override val bottomTail: ImageView?
        get() {
        return binding.lastMessageTail
    }
    override val textViewDate: TextView
        get() = binding.textViewDate
    override val textViewTimePosted: TextView
        get() =binding.textTime

    /**
     * The card is the anchor for both click and long click.
     */
    override val clickAnchorView: View
        get() = binding.cardViewMessage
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
            emojiData, currentUserId, isOneToOneConversationChannel, onLinkClickedListener, messageInteractionsListener
        )
        updateProgressBarVisibility(abstractMessage)

        // The match ignores case, and a null base message or null status makes the test false, so
        // such messages fall through to the local path branch.
        if (abstractMessage.baseMessage?.sendingStatus.equals("SUCCEEDED", true)) {
            // Only reached when the status matched, which needs a non-null base message, so `let`
            // always produces the thumbnail here.
            loadImage(abstractMessage.baseMessage?.let { it.getPreviewThumbnail() })
            setImageClickedListener(abstractMessage, messageInteractionsListener)
        } else {
            // A null `localPath` is treated as an empty string, so it is not taken as a URL and
            // becomes `File("")` below.
            abstractMessage.localPath.let { LocalFilePath ->
                if (UiUtils.isUrl(LocalFilePath ?: "")) {
                    // A URL path is loaded bounded by the same maximum in both dimensions, for
                    // example a square box of `maxDimension` by `maxDimension` pixels.
                    messagePreview.loadImage(
                        Triple(
                            abstractMessage.localPath,
                            maxDimension,
                            maxDimension
                        )
                    )
                } else {
                    // Any non-URL path is treated as a file on the device, with the placeholder
                    // drawable shown by the preview.
                    messagePreview.loadLocalImage(
                        File( LocalFilePath ?: ""),
                        R.drawable.ic_placeholder_image
                    )
                }
            }
        }
    }

    /**
     * Returns 0 rather than a colour resource id like the other sent holders.
     */
    override fun getHighlightColor(): Int = 0

    override val textViewTitle: TextView?
        get() = null
    override val textViewMessage: TextView?
        get() = null
    override val longClickAnchorView: View
        get() = binding.cardViewMessage

}
