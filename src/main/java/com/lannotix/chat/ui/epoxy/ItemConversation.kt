/*
 * Renders one conversation row: the channel, its cover URL, display name, a birthday flag, a click
 * handler, a date and a preview of the last message. The date comes from the last message, or from
 * the channel's own creation time when there is no last message. The preview depends on the
 * message kind. A user message shows either a photo label with an icon, or the sender prefix
 * followed by its text. A file message shows an image, sticker or video icon with a caption or
 * fallback label, or nothing. Each branch sets both the description and the icon on
 * descriptionText.
 */
package com.lannotix.chat.ui.epoxy

import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemConversationBinding
import com.lannotix.chat.getChatCoverUrl
import com.lannotix.chat.getDisplayName
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.withValidOgImageData
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_conversation)
abstract class ItemConversation : EpoxyModelWithHolder<ItemConversation.ViewHolder>() {

    @EpoxyAttribute
    lateinit var groupChannel: GroupChannel

    @EpoxyAttribute
    lateinit var onConversationClicked: (GroupChannel) -> Unit

    override fun bind(holder: ViewHolder) {
        holder.binding?.run {
            setGroupChannel(this@ItemConversation.groupChannel)
            setChatCoverUrl(this@ItemConversation.groupChannel.getChatCoverUrl())
            setDisplayName(this@ItemConversation.groupChannel.getDisplayName())
            setIsBirthdayToday(isBirthdayToday())
            setOnConversationClicked {
                this@ItemConversation.onConversationClicked(this@ItemConversation.groupChannel)
            }
            // With no last message, the channel's createdAt drives the date. A null createdAt
            // passes null to setLastMessageDate.
            if(this@ItemConversation.groupChannel.lastMessage == null) {
                setLastMessageDate(
                    this@ItemConversation.groupChannel.createdAt?.let {
                        DateUtils.getChannelDisplayDate(root.context, it.toLong())
                    }
                )
            } else {
                // If the last message has no createdAt, setLastMessageDate is not called, and the
                // binding's date stays as it was.
                this@ItemConversation.groupChannel.lastMessage?.createdAt?.let {
                    setLastMessageDate(
                        DateUtils.getChannelDisplayDate(root.context, it.toLong())
                    )
                }
                // A message that is neither a user message nor a file message leaves the
                // description and the icon untouched.
                this@ItemConversation.groupChannel.lastMessage?.let { message ->
                    if (message.isUserMessage()) {
                        // A user message with valid link-preview image data is shown as a photo,
                        // with the photo icon and label, instead of its text.
                        if (message.withValidOgImageData()) {
                            descriptionText
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_photo_caption,
                                    0,
                                    0,
                                    0)
                            setDescription(
                                root.context.resources.getString(
                                    R.string.chat_label_photo))
                        } else {
                            // The prefix uses the conversation_sender format in both cases. It is
                            // filled with the "you" string for the user's own messages, otherwise
                            // with the sender's nickname, which may be null.
                            val senderName = if (message.isSentByUser()) {
                                root.context.resources
                                    .getString(R.string.conversation_sender,
                                        root.context.resources.getString(R.string.groupChatYou))
                            } else {
                                root.context.resources
                                    .getString(R.string.conversation_sender,
                                        message.sender?.nickname)
                            }
                            // Icons are cleared explicitly because a view reused from a photo,
                            // sticker or video row would otherwise keep that icon.
                            descriptionText
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            // The text is appended directly to the prefix, so any separator must
                            // come from the conversation_sender format.
                            setDescription(senderName + message.messageText)
                        }
                    } else if (message.isFileMessage()) {
                        if (message.isImage()) {
                            descriptionText
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_photo_caption,
                                    0,
                                    0,
                                    0)
                            // A caption that is null, empty or only whitespace falls back to the
                            // photo label. Otherwise the caption is shown.
                            val displayValue =
                                if (message.getTextCaption().isNullOrBlank().not()){
                                    message.getTextCaption()
                                }else {
                                    root.context.resources.getString(R.string.chat_label_photo)
                                }
                            setDescription(displayValue)
                        } else if (message.isSticker()) {
                            descriptionText
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.sticker,
                                    0,
                                    0,
                                    0)
                            setDescription(root.context.resources
                                .getString(R.string.sticker_message_label))
                        } else if (message.isVideo()) {
                            descriptionText
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.video_library_24px,
                                    0,
                                    0,
                                    0)
                            // Same caption rule as for images, with the video label as the
                            // fallback.
                            val displayValue =
                                if (message.getTextCaption().isNullOrBlank().not()){
                                    message.getTextCaption()
                                }else {
                                    root.context.resources.getString(R.string.video_message_label)
                                }
                            setDescription(displayValue)
                        } else {
                            // Any other file type gets no icon and a null description.
                            descriptionText
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            setDescription(null)
                        }
                    }
                }

            }
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.item_conversation

    /**
     * Returns false here, so the birthday flag shown by bind stays false unless a subclass
     * overrides this.
     */
    open fun isBirthdayToday() = false

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ItemConversationBinding? by bindRoot()
    }
}
