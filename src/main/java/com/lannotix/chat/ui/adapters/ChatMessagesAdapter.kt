/*
 * Shows a chat conversation in a RecyclerView, holding the messages in an AsyncListDiffer.
 * addMessages works out per-message display flags from each message's neighbours and submits the
 * list. getItemViewType sorts each message into one of the view-type constants, and
 * onCreateViewHolder inflates the matching binding, applying the font and the bubble or admin
 * colors to it. The onBindViewHolder overloads hand the message and the adapter's shared state to
 * a BaseMessageViewHolder. Colors and font are applied only when a holder is created, so the
 * setters should run before the list is first shown.
 */
package com.lannotix.chat.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ChatRewardReceivedSuccessBubbleBinding
import com.lannotix.chat.databinding.ChatRewardSentSuccessBubbleBinding
import com.lannotix.chat.databinding.ItemAdminGroupchannelMessageBinding
import com.lannotix.chat.databinding.ItemAdminImageBinding
import com.lannotix.chat.databinding.ItemAdminMessageBinding
import com.lannotix.chat.databinding.ItemReceivedGifBinding
import com.lannotix.chat.databinding.ItemReceivedImageBinding
import com.lannotix.chat.databinding.ItemReceivedImageWithCaptionBinding
import com.lannotix.chat.databinding.ItemReceivedMessageBinding
import com.lannotix.chat.databinding.ItemReceivedVideoBinding
import com.lannotix.chat.databinding.ItemSentGifBinding
import com.lannotix.chat.databinding.ItemSentImageBinding
import com.lannotix.chat.databinding.ItemSentImageWithCaptionBinding
import com.lannotix.chat.databinding.ItemSentMessageBinding
import com.lannotix.chat.databinding.ItemSentVideoBinding
import com.lannotix.chat.manager.ChatManagerImpl
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.Admin
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.diffutil.ChatMessageDiffCallback
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.viewholder.messages.AdminGroupChannelMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.AdminImageViewHolder
import com.lannotix.chat.ui.viewholder.messages.AdminMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.BaseMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.EmptyViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedImageViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedImageWithCaptionViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedStickerViewHolder
import com.lannotix.chat.ui.viewholder.messages.ReceivedVideoViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentFileExternalViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentImageViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentImageWithCaptionViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentMessageViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentStickerViewHolder
import com.lannotix.chat.ui.viewholder.messages.SentVideoViewHolder
import com.lannotix.chat.ui.viewholder.messages.TransferPointSuccessReceiveViewHolder
import com.lannotix.chat.ui.viewholder.messages.TransferPointSuccessSentViewHolder
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isImage
import com.lannotix.chat.isVideo
import com.lannotix.chat.isSenderOperator
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.getImageFromDataObject
import com.lannotix.chat.withValidOgImageData
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.chat.util.verifyAndParseColor
import com.lannotix.core.utils.OnLinkClickedListener

/**
 * The listeners go to every bind, and font and fontSize go to every inflated layout root; all four
 * are fixed for the adapter's lifetime.
 */
class ChatMessagesAdapter(private val onLinkClickedListener: OnLinkClickedListener, private val messageInteractionsListener: ChatFragment.MessageInteractionsListener, private val font: String?, private val fontSize: Float?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder matches on these values, so each must stay distinct. getItemViewType
     * returns 0 for messages that fit no type, and 0 falls to the else branch that builds an
     * EmptyViewHolder.
     */
    companion object {
        // Define view type constants
        private const val viewTypeAdminMessage = 1
        private const val viewTypeAdminImage = 2
        private const val viewTypeSentMessage = 3
        private const val viewTypeSentImage = 4
        private const val viewTypeSentImageWithCaption = 5
        private const val viewTypeReceivedMessage = 6
        private const val viewTypeReceivedImage = 7
        private const val viewTypeReceivedImageWithCaption = 8
        private const val viewTypeSentSticker = 9
        private const val viewTypeReceivedSticker = 10
        private const val viewTypeReceivedVideo = 11
        private const val viewTypeAdminGroupChannelMessage = 12
        private const val viewTypeSentVideo = 13
        private const val viewTypeSentFileExternal = 14 // message still uploading to an external server
        private const val viewTypeTransferPointSent = 15
        private const val viewTypeTransferPointReceive = 16

        /**
         * These operator variants reuse the received layouts but are then tinted with the admin
         * colors through applyColors; getItemViewType picks them only when isInteractive() is
         * true.
         */
        private const val viewTypeOperatorReceivedMessage = 17
        private const val viewTypeOperatorReceivedImage = 18
        private const val viewTypeOperatorReceivedImageWithCaption = 19
        private const val viewTypeOperatorReceivedSticker = 20
        private const val viewTypeOperatorReceivedVideo = 21


    }

    /**
     * submitList diffs on a background thread, so currentList still holds the previous list until
     * the new one is committed. Positions used right after a submit refer to the old list.
     */
    private val differ = AsyncListDiffer(this, ChatMessageDiffCallback())
    /**
     * When true, admin messages always use the group-channel layout, and the operator variants are
     * switched off through isInteractive().
     */
    private var isGroupConversation: Boolean = false
    /**
     * Set by setOneToOneConversation and passed to holders as isOneToOneConversationChannel; when
     * true it also switches off the operator variants.
     */
    private var isFederatedConversation: Boolean = false
    /**
     * Stored with a leading "#" by setBubbleColor, or null when no color was given. It is read
     * only in onCreateViewHolder, which passes it to Color.parseColor.
     */
    private var bubbleColor: String? = null
    /**
     * Supplies bg_color, font_color and url_font_color to applyColors and the admin holders; when
     * it is null, the defaults below are passed instead.
     */
    private var adminColors: Admin? = null
    private var emojiList: EmojisData? = null
    /**
     * Empty until setCurrentUserId is called; it is passed unchanged to every bind.
     */
    private var currentUserId: String = ""
    /**
     * These fallbacks are handed to verifyAndParseColor together with the admin color fields, with
     * no "#" prefix.
     */
    private val defaultBackgroundColor = "212124"
    private val defaultFontColor = "FFFFFF"

    /**
     * Full bind, used for new rows and for rows changed without a payload. Holders that are not
     * BaseMessageViewHolder, such as the one for type 0, get no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentMessage = differ.currentList[position]
        when (holder) {
            is BaseMessageViewHolder<*> -> {
                holder.bind(
                    abstractMessage = currentMessage,
                    getEmojiData = emojiList,
                    currentUserId = currentUserId,
                    isOneToOneConversationChannel = isFederatedConversation,
                    onLinkClickedListener = onLinkClickedListener,
                    messageInteractionsListener = messageInteractionsListener
                )
            }

            else -> {}
        }
    }

    /**
     * Partial bind. An empty payload list goes through super, which does a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read. If it is not a Map, the row is left untouched.
            val payload = payloads[0] as? Map<*, *>
            payload?.let {
                when (holder) {
                    is BaseMessageViewHolder<*> -> {
                        holder.bindWithPayload(
                            payload = payload as Map<String, Any>,
                            abstractMessage = differ.currentList[position],
                            getEmojiData = emojiList,
                            currentUserId = currentUserId,
                            isOneToOneConversationChannel = isFederatedConversation,
                            messageInteractionsListener = messageInteractionsListener
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Tints the layout background and the image's color filter with the admin background color,
     * and sets every given text view to the admin font color. The image passed is the bubble tail
     * in each caller.
     */
    private fun applyColors(layout: View, image: AppCompatImageView, vararg textViews: TextView) {
        val bgColor = verifyAndParseColor(adminColors?.bg_color, defaultBackgroundColor)
        val fontColor = verifyAndParseColor(adminColors?.font_color, defaultFontColor)

        layout.backgroundTintList = ColorStateList.valueOf(bgColor)
        image.setColorFilter(bgColor)
        textViews.forEach { it.setTextColor(fontColor) }
    }

    /**
     * Replaces the whole displayed list with the given messages, so any message not passed in is
     * dropped from the adapter. The list is walked in reverse to set neighbour-based flags on
     * copies, then reversed back, so the submitted order matches the input order.
     */
    fun addMessages(newMessages: List<AbstractMessage>) {
        val processedMessages = mutableListOf<AbstractMessage>()

        // When the message APIs are enabled, messages without an id are dropped and duplicates by
        // messageId are removed. Because the list is reversed first, the copy kept is the one
        // nearest the end of the input.
        val filteredAndDeduplicatedMessages = if (ChatManagerImpl.isChatMessageApisEnabled()) {
            newMessages.asReversed()
                .filter { it.baseMessage?.messageId != null } // Exclude messages with null messageId
                .let { filteredMessages ->
                    val seenMessageIds = mutableSetOf<String>()
                    // Set.add returns false for an id already seen, which filters out the repeat;
                    // the earlier filter has removed null ids, so the !! cannot fail here.
                    // Example: input ids [m3, m2a, m2b, m1] reverse to [m1, m2b, m2a, m3], and m2b
                    // is kept.
                    filteredMessages.filter { message ->
                        // Add only if messageId is not already seen
                        seenMessageIds.add(message.baseMessage?.messageId!!)
                    }
                }
        } else {
            // With the APIs disabled there is no filtering, so messages with a null messageId or a
            // repeated id stay in the list.
            newMessages.reversed()
        }
        // Flags are compared in reversed order. Example: reversed [A(u1), B(u1), C(u2)] gives A
        // image=true tail=false, B image=false tail=true, C image=true tail=true. A null sender on
        // both sides counts as the same sender.
        filteredAndDeduplicatedMessages.forEachIndexed { index, message ->
            val previousMessage = filteredAndDeduplicatedMessages.getOrNull(index - 1)


            val nextMessage = filteredAndDeduplicatedMessages.getOrNull(index + 1)
            // The first message in reversed order always shows its date; after that, a date shows
            // only where areDatesEqual reports a change from the previous message.
            val shouldShowDate = previousMessage == null || !message.areDatesEqual(previousMessage)
            val showSenderImage = previousMessage == null || previousMessage.baseMessage?.sender?.userId != message.baseMessage?.sender?.userId
            val showBottomTail = nextMessage == null || nextMessage.baseMessage?.sender?.userId != message.baseMessage?.sender?.userId

            processedMessages.add(
                message.copy(
                    shouldShowDate = shouldShowDate, showSenderImage = showSenderImage, showBottomTail = showBottomTail
                )
            )
        }

        // asReversed returns a reversed view; submitList needs a new list instance to trigger a
        // diff, and this view is one.
        differ.submitList(processedMessages.asReversed())
    }

    /**
     * Operator layouts are used only in conversations that are neither group nor federated.
     */
    private fun isInteractive() = !isGroupConversation && !isFederatedConversation
    /**
     * Returns a view of the first count items of the current list; count must lie within
     * 0..itemCount or subList throws.
     */
    fun peek(count: Int) = differ.currentList.subList(0, count)
    fun getItem(position: Int): AbstractMessage? = differ.currentList[position]
    override fun getItemCount(): Int = differ.currentList.size
    /**
     * The id equals the position, so the same message gets a new id whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        // Generate a unique ID based on position
        return position.toLong()
    }

    /**
     * The checks run in order and the first match wins, so reordering them changes which layout a
     * message gets. Sent and received are decided by isSentByUser(), and operator layouts also
     * need isSenderOperator() and isInteractive().
     */
    override fun getItemViewType(position: Int): Int {
        val message = differ.currentList[position]


        // A message still uploading to an external server gets the external layout, whatever its
        // base message holds, even when that is null.
        if (message.isUploadingToExternalServer) {
            return viewTypeSentFileExternal
        }

        val baseMessage = message.baseMessage
        return when {
            // With no base message there is nothing to show, so the row becomes an
            // EmptyViewHolder.
            baseMessage == null -> 0

            // Control messages are checked before admin messages, so a message matching both gets
            // the group-channel layout.
            baseMessage.isControlMessage() -> viewTypeAdminGroupChannelMessage

            baseMessage.isAdminMessage() -> {
                // In group conversations every admin message uses the group-channel layout;
                // otherwise an image found by getImageFromDataObject selects the admin image
                // layout.
                if (isGroupConversation) viewTypeAdminGroupChannelMessage
                else {
                    if (baseMessage.getImageFromDataObject() != null) viewTypeAdminImage
                    else viewTypeAdminMessage
                }

            }

            // A text message from the user with valid OG image data is shown in the sent
            // image-with-caption layout, sharing it with captioned images.
            baseMessage.isUserMessage() && baseMessage.isSentByUser() -> {
                if (baseMessage.withValidOgImageData()) viewTypeSentImageWithCaption else viewTypeSentMessage
            }

            baseMessage.isUserMessage() -> {
                // Received text messages follow the same OG-image split, with an operator or plain
                // variant for each of the two layouts.
                if (baseMessage.withValidOgImageData()) {
                    if (baseMessage.isSenderOperator() && isInteractive()) viewTypeOperatorReceivedImageWithCaption else viewTypeReceivedImageWithCaption
                } else {
                    if (baseMessage.isSenderOperator() && isInteractive()) viewTypeOperatorReceivedMessage else viewTypeReceivedMessage
                }

            }

            baseMessage.isFileMessage() -> {
                when {
                    // Sticker is checked before image and video, so a file message matching
                    // several checks is treated as a sticker. A file message that is none of the
                    // three maps to 0.
                    baseMessage.isSticker() ->
                        if (baseMessage.isSentByUser()) viewTypeSentSticker else {
                            if (baseMessage.isSenderOperator() && isInteractive()) viewTypeOperatorReceivedSticker else viewTypeReceivedSticker
                        }

                    baseMessage.isImage() -> {
                        if (baseMessage.isSentByUser()) {
                            val caption = baseMessage.getTextCaption()
                            // A blank caption counts as no caption: a caption of "  " gives the
                            // plain image layout, while "hi" gives the captioned one.
                            if (!caption.isNullOrBlank()) viewTypeSentImageWithCaption else viewTypeSentImage
                        } else {
                            val caption = baseMessage.getTextCaption()
                            if (!caption.isNullOrBlank()) {
                                if (baseMessage.isSenderOperator() && isInteractive()) viewTypeOperatorReceivedImageWithCaption else viewTypeReceivedImageWithCaption
                            } else {
                                if (baseMessage.isSenderOperator() && isInteractive()) viewTypeOperatorReceivedImage else viewTypeReceivedImage
                            }

                        }
                    }

                    baseMessage.isVideo() -> if (baseMessage.isSentByUser()) viewTypeSentVideo else {
                        if (baseMessage.isSenderOperator() && isInteractive()) viewTypeOperatorReceivedVideo else viewTypeReceivedVideo
                    }

                    else -> 0
                }

            }

            // Points transfers have no operator variant; only the sender direction picks the
            // layout.
            baseMessage.isTransferPoints() -> {
                if (baseMessage.isSentByUser()) viewTypeTransferPointSent else viewTypeTransferPointReceive
            }

            else -> 0
        }
    }


    /**
     * Builds a holder for a view type. Colors and font are fixed here, at creation, so later calls
     * to setBubbleColor do not recolor holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewTypeAdminGroupChannelMessage -> {
                val binding = ItemAdminGroupchannelMessageBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                AdminGroupChannelMessageViewHolder(binding)
            }

            viewTypeAdminMessage -> {
                val binding = ItemAdminMessageBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                applyColors(binding.linearLayout, binding.lastMessageTail, binding.textViewMessage, binding.textViewUserName, binding.textViewTime)
                AdminMessageViewHolder(binding, adminColors?.font_color)
            }
            viewTypeAdminImage -> {
                val binding = ItemAdminImageBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                applyColors(binding.messageLayout, binding.lastMessageTail, binding.textMessage, binding.textViewUserName, binding.textViewTime)
                val urlColor = verifyAndParseColor(adminColors?.url_font_color, defaultFontColor)
                binding.textViewTitle.setTextColor(urlColor)
                AdminImageViewHolder(binding, adminColors?.font_color)

            }
            viewTypeSentMessage -> {
                val binding = ItemSentMessageBinding.inflate(inflater, parent, false)
                // The bubble color reaches Color.parseColor as "#" plus the string given to
                // setBubbleColor, so that string must be a hex color parseColor accepts. When it
                // is null, the layout's own tint stays.
                bubbleColor?.let { color ->
                    binding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                SentMessageViewHolder(binding)

            }

            viewTypeSentImage -> {
                val binding = ItemSentImageBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                SentImageViewHolder(binding)

            }

            viewTypeSentImageWithCaption -> {
                val binding = ItemSentImageWithCaptionBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                SentImageWithCaptionViewHolder(binding)

            }

            viewTypeSentSticker -> {
                val binding = ItemSentGifBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                SentStickerViewHolder(binding)
            }

            viewTypeSentVideo -> {
                val binding = ItemSentVideoBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                SentVideoViewHolder(binding)
            }

            viewTypeReceivedMessage -> {
                val binding = ItemReceivedMessageBinding.inflate(inflater, parent, false)
                // In received layouts the custom bubble color is not used itself; when one is set,
                // the bubble is tinted with fixed app colors instead.
                bubbleColor?.let { color ->
                    binding.messageRoot.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.color_F8F8F8))
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))

                }
                binding.root.recursivelyFindChildren(font, fontSize)
                ReceivedMessageViewHolder(binding)

            }

            viewTypeReceivedImage -> {
                val binding = ItemReceivedImageBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.cardViewMessage.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                ReceivedImageViewHolder(binding)
            }

            viewTypeReceivedImageWithCaption -> {
                val binding = ItemReceivedImageWithCaptionBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                ReceivedImageWithCaptionViewHolder(binding)
            }

            viewTypeReceivedSticker -> {
                val binding = ItemReceivedGifBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.cardViewMessage.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }

                binding.root.recursivelyFindChildren(font, fontSize)
                ReceivedStickerViewHolder(binding)
            }

            viewTypeReceivedVideo -> {
                val binding = ItemReceivedVideoBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                ReceivedVideoViewHolder(binding)
            }

            // message still uploading to an external server
            viewTypeSentFileExternal -> {
                // External uploads reuse the sent-video binding and its bubble tint, with a
                // different holder class.
                val binding = ItemSentVideoBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                SentFileExternalViewHolder(binding)
            }

            viewTypeTransferPointReceive -> {
                val binding =  ChatRewardReceivedSuccessBubbleBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                TransferPointSuccessReceiveViewHolder(binding)
            }

            viewTypeTransferPointSent -> {
                val binding = ChatRewardSentSuccessBubbleBinding.inflate(inflater, parent, false)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
                    binding.lastMessageTail.setColorFilter(Color.parseColor(color))
                }
                binding.root.recursivelyFindChildren(font, fontSize)
                TransferPointSuccessSentViewHolder(binding)
            }

            // Here recursivelyFindChildren runs before the tints, and applyColors runs last, so
            // its admin background replaces the white tint set just above on messageLayout.
            viewTypeOperatorReceivedMessage -> {
                val binding = ItemReceivedMessageBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                bubbleColor?.let { color ->
                    binding.messageRoot.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.color_F8F8F8))
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }

                applyColors(
                    binding.messageLayout,
                    binding.lastMessageTail,
                    binding.textViewMessage,
                    binding.textViewUserName,
                    binding.textViewTime
                )
                ReceivedMessageViewHolder(binding)
            }

            viewTypeOperatorReceivedImage -> {
                val binding = ItemReceivedImageBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                bubbleColor?.let { color ->
                    binding.cardViewMessage.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }

                // Image and sticker layouts pass no message text view, so only the user name and
                // time take the admin font color.
                applyColors(binding.cardViewMessage, binding.lastMessageTail, binding.textViewUserName, binding.textViewTime)
                ReceivedImageViewHolder(binding)
            }

            viewTypeOperatorReceivedImageWithCaption -> {
                val binding = ItemReceivedImageWithCaptionBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }

                applyColors(binding.messageLayout, binding.lastMessageTail, binding.textViewMessage, binding.textViewUserName, binding.textViewTime)
                // Link titles get url_font_color, which may differ from the body font color; the
                // admin image layout does the same.
                val urlColor = verifyAndParseColor(adminColors?.url_font_color, defaultFontColor)
                binding.textViewTitle.setTextColor(urlColor)
                ReceivedImageWithCaptionViewHolder(binding)
            }

            viewTypeOperatorReceivedSticker -> {
                val binding = ItemReceivedGifBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                bubbleColor?.let { color ->
                    binding.cardViewMessage.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }

                applyColors(binding.cardViewMessage, binding.lastMessageTail, binding.textViewUserName, binding.textViewTime)
                ReceivedStickerViewHolder(binding)
            }

            viewTypeOperatorReceivedVideo -> {
                val binding = ItemReceivedVideoBinding.inflate(inflater, parent, false)
                binding.root.recursivelyFindChildren(font, fontSize)
                bubbleColor?.let { color ->
                    binding.messageLayout.backgroundTintList = ColorStateList.valueOf(parent.context.getColor(R.color.white))
                }

                applyColors(binding.messageLayout, binding.lastMessageTail, binding.textViewMessage, binding.textViewUserName, binding.textViewTime)
                ReceivedVideoViewHolder(binding)
            }

            else -> {
                // Fallback for 0 or any unknown value: a plain layout with no data bound to it.
                EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false))
            }
        }
    }

    /**
     * Read on every later getItemViewType call; existing rows change layout only when they are
     * rebound.
     */
    fun setIsGroupConversation(isGroupChannel: Boolean) {
        isGroupConversation = isGroupChannel
    }

    /**
     * Despite its parameter name, the value stored here is what holders receive as
     * isOneToOneConversationChannel.
     */
    fun setOneToOneConversation(isGroupChannel: Boolean) {
        isFederatedConversation = isGroupChannel
    }

    /**
     * The id is passed as given, with no check that it is blank.
     */
    fun setCurrentUserId(userId: String) {
        currentUserId = userId
    }

    /**
     * Example: "FF5722" is stored as "#FF5722"; null or "" is stored as null. The admin colors are
     * replaced even when null, which sends applyColors back to its defaults.
     */
    fun setBubbleColor(bbColor: String?, adminColors: Admin?) {
        bubbleColor = if (bbColor.isNullOrEmpty()) null else "#$bbColor"
        this.adminColors = adminColors
    }

    /**
     * Only later binds see the new list; rows already bound keep their current emoji data.
     */
    fun updateEmojiList(newList: EmojisData?) {
        emojiList = newList
    }

    /**
     * Replaces the base message of the first item with the same messageId, keeping that item's
     * date, sender-image and tail flags. Does nothing when no item matches or when the argument or
     * its baseMessage is null.
     */
    fun updateItem(abstractMessage: AbstractMessage?) {
        // Find the position of the item with matching message ID
        val currentIndex = differ.currentList.indexOfFirst {
            // A null argument or a null id matches the first item whose messageId is null, but the
            // null check below then returns before any change.
            it.baseMessage?.messageId == abstractMessage?.baseMessage?.messageId
        }

        // If item is found
        if (currentIndex != -1) {
            // Create a copy of the old message item with updated message
            val updatedMessageItem = abstractMessage?.baseMessage?.let {base ->
                differ.currentList[currentIndex].copy(baseMessage = base)
            } ?: return

            // Replace the item at current index
            val currentList = ArrayList(differ.currentList)
            // currentList is read-only, and submitList ignores the same instance, so the change is
            // made on a new ArrayList.
            currentList[currentIndex] = updatedMessageItem

            // Submit list with callback
            differ.submitList(currentList) {
                // Runs once the new list is committed, forcing a full rebind of the row with no
                // payload, whatever the diff decided; the index was found in the old list.
                notifyItemChanged(currentIndex)
            }
        }
    }
}
