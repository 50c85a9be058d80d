/*
 * Base RecyclerView holder for chat message rows: each subclass supplies its concrete views
 * through the abstract properties, and this class fills them from an AbstractMessage. bind does a
 * full rebind, covering click and long-click listeners, posted time, caption with link markup, the
 * selection highlight, the link title, the date, avatar, tail and pin indicators, and the reaction
 * chip. bindWithPayload does a partial rebind that only resets listeners, sending status,
 * highlight and indicators from the payload keys "selected" and "show-date". Optional features are
 * opted into by implementing ReplyBehaviour, ProgressiveBehaviour or CreateConversationBehaviour,
 * which bind detects with type checks.
 */
package com.lannotix.chat.ui.viewholder.messages

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lannotix.chat.R
import com.lannotix.chat.currentUserId
import com.lannotix.chat.databinding.ReactionCountViewBinding
import com.lannotix.chat.getCampaignId
import com.lannotix.chat.getDatePosted
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.iPreferenceHelper
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.ui.custom.MessageStatusView
import com.lannotix.chat.ui.custom.ReplyCustomView
import com.lannotix.chat.ui.fragment.ChatFragment.MessageInteractionsListener
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.mapReactionKeyToEmoji
import com.lannotix.core.helper.ViewUtils
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.DoubleClickListener
import com.lannotix.core.utils.OnLinkClickedListener
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImageWithTextPlaceHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.setHeight
import com.lannotix.phoenix.extensions.invisible
import com.lannotix.phoenix.extensions.setWidth
import com.lannotix.phoenix.extensions.show
import listeners.MessageActionClickListener
import listeners.MessageLongClickListener
import chat.ui.callbacks.CallbackDispatcher
import org.koin.java.KoinJavaComponent
import unnamed.ReactionOnMessageIconAdapter
import java.util.Date

abstract class BaseMessageViewHolder<VB : ViewBinding>(val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * View whose background is painted by setHighlighted; subclasses may point it at any
     * container.
     */
    abstract val highlightView: View
    /**
     * Nullable so that row types without a reaction chip can skip every reaction step in bind.
     */
    abstract val reactionView:ReactionCountViewBinding?
    abstract val textViewTitle: TextView?
    abstract val textViewMessage: TextView?
    abstract val textViewDate: TextView
    abstract val textViewTimePosted: TextView
    /**
     * Receives the single-click listener set in bind and bindWithPayload; the long-click listener
     * goes on longClickAnchorView, which may be a different view.
     */
    abstract val clickAnchorView: View
    abstract val longClickAnchorView: View
    abstract val bottomTail: ImageView?
    abstract val avatar: ImageView?
    abstract fun getHighlightColor(): Int
    abstract val ivPinMessageIndicator:ImageView?
    private val preferenceHelper: IPreferenceHelper by KoinJavaComponent.inject(IPreferenceHelper::class.java)


    /**
     * Determine if message is highlighted, or not.
     *
     * @param highlight Set true to make highlighted.
     */
    fun setHighlighted(highlight: Boolean) {
        // Selected rows use the selectedItemColor resource; otherwise the background is cleared to
        // transparent, so a recycled holder does not keep an old highlight.
        if (highlight) {
            highlightView.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.selectedItemColor
                )
            )
        } else {
            highlightView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun updateMessageIndicators(message: AbstractMessage) {
        // Date
        val timeInMillis = message.baseMessage?.createdAt ?: 0L
        // A missing createdAt becomes 0, so the date separator is hidden when there is no
        // timestamp, even if shouldShowDate is true. The separator text is computed relative to
        // the current time.
        if (message.shouldShowDate && timeInMillis > 0) {
            textViewDate.show()
            textViewDate.setText(
                DateUtils.getReadableDateSeparator(
                    binding.root.context,
                    Date().time,
                    timeInMillis
                )
            )
        } else {
            textViewDate.hide()
        }

        // Avatar
        avatar?.let {
            // The avatar and the tail are hidden with invisible() when not shown, while the pin
            // icon and the date use hide().
            if (message.showSenderImage) {
                it.show()
            } else {
                it.invisible()
            }
        }

        // Bottom tail

        bottomTail?.let {
            if (message.showBottomTail) {
                it.show()
            } else {
                it.invisible()
            }
        }

        ivPinMessageIndicator?.let {
            // The pin icon shows only when isPinned is exactly true; a null base message or null
            // flag hides it.
            if (message.baseMessage?.isPinned == true) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    open fun bind(
        abstractMessage: AbstractMessage,
        getEmojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        onLinkClickedListener: OnLinkClickedListener,
        messageInteractionsListener: MessageInteractionsListener,
    ) {

        // A single click forwards the base message to onImageClicked; when there is no base
        // message the click does nothing.
        clickAnchorView.setOnClickListener(object : DoubleClickListener() {
            override fun onSingleClick() {
                if (abstractMessage.baseMessage == null) return
                messageInteractionsListener.onImageClicked(abstractMessage.baseMessage!!)
            }
        })
        longClickAnchorView.setOnLongClickListener(
            MessageLongClickListener(
                messageInteractionsListener,
                abstractMessage,
                1
            )
        )

        // The reaction chip gets a click listener only when a base message exists.
        if (abstractMessage.baseMessage != null) {
            reactionView?.root?.setOnClickListener(
                MessageActionClickListener(
                    messageInteractionsListener,
                    abstractMessage,
                    1
                )
            )
        }
        textViewTimePosted.text = abstractMessage.baseMessage?.getDatePosted()
        // Computed before the caption and passed to the link markup, so links in the text carry
        // this message's campaign id.
        val campaignId = abstractMessage.baseMessage?.getCampaignId().toString()
        val messageValue = abstractMessage.baseMessage?.getTextCaption()
        messageValue?.let {
            // Empty captions skip the link markup call; non-empty ones are trimmed first.
            if (it.isNotEmpty()) setMessageWithLinkMarkup(
                it.trim(),
                campaignId,
                onLinkClickedListener
            )
        }

        // The behaviour interfaces are checked on this holder at run time, so a subclass gains
        // reply, avatar or status handling just by implementing the interface.
        if (this is ReplyBehaviour) {
            handleParentMessage(abstractMessage)
        }
        setHighlighted(abstractMessage.isSelected)
        if (this is CreateConversationBehaviour) {
            setUserAvatar(
                abstractMessage.baseMessage?.sender?.nickname,
                abstractMessage.baseMessage?.sender?.profileUrl ?: ""
            )
            setOnAvatarClickedListener(abstractMessage, messageInteractionsListener)
        }

        if (this is ProgressiveBehaviour) {
            updateProgressBarVisibility(abstractMessage)
        }
        textViewTitle?.let {
            // The title view shows the link-preview title and is hidden when that title is missing
            // or blank.
            val textTitle: String = abstractMessage.baseMessage?.ogMetaData?.title ?: ""
            it.text = textTitle
            if (textTitle.isBlank()) it.hide() else it.show()
        }

        updateMessageIndicators(abstractMessage)

        // When the emoji feature flag is off, the chip is hidden and none of the reaction work
        // runs.
        reactionView?.root?.let { rColView ->
            if (Utils.isChatEmojiFeatureEnabled()) {
                rColView.show()

                // Duplicates are removed after mapping reaction keys to emoji data, so one emoji
                // appears once in the icon list however many reaction entries map to it.
                val emojisList = mapReactionKeyToEmoji(
                    getEmojiData?.collection?.filterNotNull(),
                    abstractMessage.baseMessage?.reactions
                ).distinct()
                val iconRecyclerView: RecyclerView? =
                    reactionView?.root?.findViewById(R.id.iconRecyclerView)
                // The user id comes from currentUserId(), not from the currentUserId parameter;
                // any reaction whose userIds contains it counts as the user having reacted.
                val isCurrentUserReactedMessage = abstractMessage.baseMessage?.reactions?.any {
                    it.userIds?.contains(currentUserId()) == true
                } ?: false
                val textViewCountRef = reactionView?.root?.findViewById<TextView>(R.id.tvCount)
                // The user's own reactions get the emoji-view background and secondary-colored
                // count; otherwise a grey background and a black count are used.
                if (isCurrentUserReactedMessage) {
                    reactionView?.root?.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_rounded_corner_emoji_view
                        )
                    textViewCountRef?.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_secondary
                        )
                    )
                } else {
                    reactionView?.root?.background =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_rounded_corner_grey_color
                        )
                    textViewCountRef?.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.black
                        )
                    )
                }
                // No emojis means the chip and the count are hidden even though the feature is on.
                if (emojisList.isEmpty()) {
                    reactionView?.root?.hide()
                    textViewCountRef?.hide()
                } else {
                    reactionView?.root?.show()
                    textViewCountRef?.show()
                }
                // Counts distinct users across all reactions, not reaction entries. For example,
                // thumbs-up by [a, b] and heart by [b, c] flatten to [a, b, b, c], giving 3.
                val count =
                    abstractMessage.baseMessage?.reactions?.flatMap { reaction -> reaction.userIds ?: emptyList() }
                        ?.distinct()
                        ?.size
                        ?: 0
                textViewCountRef?.text = "$count"

                // The count appears only when two or more distinct emojis are shown; with one
                // emoji the count is hidden, even if several users reacted.
                if (emojisList.size == 1 || emojisList.isEmpty()) {
                    textViewCountRef?.hide()
                }

                // A new adapter is created on every bind, so the icon list always reflects the
                // current emojis.
                val iconRecyclerViewAdapter = ReactionOnMessageIconAdapter(
                    emojisList,
                    CallbackDispatcher(
                        15,
                        messageInteractionsListener,
                        abstractMessage,
                    )
                )

                iconRecyclerView?.adapter = iconRecyclerViewAdapter
            } else rColView.hide()
        }
    }

    /**
     * Handles partial updates, so caption, title, avatar, reply and reactions are left as they
     * were.
     */
    open fun bindWithPayload(
        payload: Map<String, Any>,
        abstractMessage: AbstractMessage,
        getEmojiData: EmojisData?,
        currentUserId: String,
        isOneToOneConversationChannel: Boolean,
        messageInteractionsListener: MessageInteractionsListener,
    ) {

        clickAnchorView.setOnClickListener(object : DoubleClickListener() {
            override fun onSingleClick() {
                if (abstractMessage.baseMessage == null) return
                messageInteractionsListener.onImageClicked(abstractMessage.baseMessage!!)

            }
        })
        // The long-click listener here is built with argument 2, while bind passes 1.
        longClickAnchorView.setOnLongClickListener(
            MessageLongClickListener(
                messageInteractionsListener,
                abstractMessage,
                2
            )
        )

        if (abstractMessage.baseMessage != null) {
            reactionView?.root?.setOnClickListener(
                MessageActionClickListener(
                    messageInteractionsListener,
                    abstractMessage,
                    1
                )
            )
        }

        if (this is ProgressiveBehaviour) {
            updateProgressBarVisibility(abstractMessage)
        }

        if (payload.containsKey("selected")) {
            // A "selected" value that is missing or not a Boolean counts as not selected; without
            // the key the highlight is left untouched.
            val isSelected = payload["selected"] as? Boolean == true
            setHighlighted(isSelected)
        }
        // Unlike "selected", a payload without "show-date" hides the date separator rather than
        // keeping it.
        val hasDateIndicator = if (payload.containsKey("show-date")) {
            payload["show-date"] as? Boolean == true
        } else {
            false
        }
        // The indicators are computed from a copy with shouldShowDate overridden, so
        // abstractMessage itself is not modified.
        updateMessageIndicators(
            abstractMessage.copy(
                shouldShowDate = hasDateIndicator,
            )
        )
    }

    open fun setMessageWithLinkMarkup(
        message: String,
        campaignId: String,
        onLinkClickedListener: OnLinkClickedListener
    ) {
        textViewMessage?.let {
            // Renders the text with links, passing the campaign id and the click listener, and
            // colours the links with the subclass's highlight color.
            ViewUtils.setTextWithUrl(
                it,
                message,
                campaignId,
                onLinkClickedListener,
                ResourcesCompat.getColor(
                    it.resources,
                    getHighlightColor(),
                    null
                )
            )
            // Requests a new layout and redraw after the text change, so the row is measured again
            // with the new content.
            it.requestLayout()
            it.invalidate()
        }
    }

    /**
     * Reply support for holders that have a reply preview and a sender name view.
     */
    interface ReplyBehaviour {
        val replyCustomView: ReplyCustomView
        val textViewUserName: TextView?
        fun handleParentMessage(abstractMessage: AbstractMessage) {
            val parentMessage: Message? = abstractMessage.parentMessage
            // When there is a parent message, the reply preview replaces the sender name;
            // otherwise the preview is hidden and the name is shown.
            if (parentMessage != null) {
                replyCustomView.show()
                textViewUserName?.hide()

                val replayMessage: String = if (parentMessage.isAdminMessage())
                    replyCustomView.context.getString(R.string.airasia)
                else
                    parentMessage.sender?.nickname ?: ""

                val nickName =
                    if (abstractMessage.baseMessage?.isAdminMessage() == true) replyCustomView.context.getString(
                        R.string.airasia
                    ) else abstractMessage.baseMessage?.sender?.nickname

                // setReplyView receives the parent message itself; the preview renders from that
                // message.
                replyCustomView.setReplyView(parentMessage)

                replyCustomView.requestLayout()
                replyCustomView.invalidate()
            } else {
                replyCustomView.hide()
                textViewUserName?.let {
                    it.show()
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.maxLines = 1
                    // Caps the name at 60% of the screen width on a single ellipsized line. For
                    // example, a 1080 px screen gives 648 px.
                    it.maxWidth = (UiUtils.getScreenWidth() * 0.6).toInt()
                    it.text = abstractMessage.baseMessage?.sender?.nickname
                }
            }
        }
    }

    /**
     * Shows the sending status of outgoing messages through messageStatusView.
     */
    interface ProgressiveBehaviour {
        val messageStatusView: MessageStatusView
        fun updateProgressBarVisibility(abstractMessage: AbstractMessage?) {
            val sendingStatus = abstractMessage?.baseMessage?.sendingStatus
            // Both sides are lowercased, so "SUCCEEDED", "succeeded" and "Succeeded" all match.
            when (sendingStatus?.lowercase()) {
                "SUCCEEDED".lowercase() -> {
                    // Read takes precedence over delivered, and delivered over sent.
                    if (abstractMessage?.isRead == true) {
                        messageStatusView.showRead()
                    } else if (abstractMessage?.isDelivered == true) {
                        messageStatusView.showDelivered()
                    } else {
                        messageStatusView.showSent()
                    }
                }

                // No status known yet: leave the view as it is
                null -> {}

                "FAILED".lowercase() -> {
                    messageStatusView.showError()
                }

                else -> {
                    messageStatusView.showLoading()
                }
            }
        }
    }

    /**
     * Avatar support for holders that show the sender's picture.
     */
    interface CreateConversationBehaviour {
        val avatar: ImageView
        fun setOnAvatarClickedListener(
            abstractMessage: AbstractMessage,
            listener: MessageInteractionsListener
        ) {
            // Tapping the avatar sends the message to the interaction listener with argument 2.
            avatar.setOnClickListener(
                MessageActionClickListener(
                    listener,
                    abstractMessage,
                    2
                )
            )
        }
        fun setUserAvatar(name: String?, imageUrl: String) {
            // chatAvatarSize is stored as a string; a non-numeric value falls back to 24 dp for
            // both width and height.
            avatar.setWidth(
                Utils.dpToPx(
                    iPreferenceHelper.chatAvatarSize.toIntOrNull() ?: 24
                )
            )
            avatar.setHeight(
                Utils.dpToPx(
                    iPreferenceHelper.chatAvatarSize.toIntOrNull() ?: 24
                )
            )
            // Loads imageUrl into the avatar, falling back to a placeholder built from name in
            // black text on white.
            avatar.loadImageWithTextPlaceHolder(
                name,
                imageUrl,
                ResourcesCompat.getDrawable(avatar.resources, R.drawable.ic_move_placeholder, null),
                backgroundColor = ContextCompat.getColor(avatar.context, R.color.white),
                textColor = ContextCompat.getColor(avatar.context, R.color.black)
            )
        }
    }
}
