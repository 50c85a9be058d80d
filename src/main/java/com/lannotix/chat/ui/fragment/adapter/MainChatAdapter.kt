/*
 * Turns a list of MainChatData rows into chat-list items of three kinds: conversation rows, an
 * invitation tile and an explore tile row. getItemViewType maps each row's type to a view type,
 * onCreateViewHolder builds an ItemListView or inflates a tile card binding for that view type,
 * and onBindViewHolder hands the row (or the shared explore list) to the matching holder's onBind.
 * The constructor supplies birthdayList, exploreTileData and fontFamily, and the listener is set
 * afterwards; every click goes back out through that listener. The base adapter diffs list updates
 * using areItemsTheSame on the channel URL and areContentsTheSame on data class equality.
 */
package com.lannotix.chat.ui.fragment.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemTileCardViewBinding
import com.lannotix.chat.model.BirthdayResponse
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.fragment.getInitialDrawable
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.chat.getChatCoverUrl
import com.lannotix.chat.getConversationMember
import com.lannotix.chat.getDisplayName
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isImage
import com.lannotix.chat.isOneOnOneConversation
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isSticker
import com.lannotix.chat.isUserMessage
import com.lannotix.chat.isVideo
import com.lannotix.chat.withValidOgImageData
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.addColor
import com.lannotix.core.utils.hide
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.setPercentHeight
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.widgets.ItemListView
import org.json.JSONObject

/**
 * birthdayList is searched on every conversation bind to set the birthday flag. exploreTileData is
 * bound whole to each explore row, whatever its position. fontFamily is applied once to each
 * ItemListView when it is created, not on each bind. All three are fixed for the adapter's
 * lifetime.
 */
class MainChatAdapter(
    val birthdayList: List<BirthdayResponse>? = null,
    val exploreTileData: List<TileCardData>? = null,
    val fontFamily: String? = null,
) : ListView.Adapter<MainChatAdapter.MainChatData, RecyclerView.ViewHolder>() {
    /**
     * The JVM name is needed because the generated property setter and setListener below would
     * both compile to setListener(MainChatAdapterListener), which is a platform clash. While the
     * listener is null, every click handler's safe call does nothing.
     */
    @set:JvmName("assignListener") var listener: MainChatAdapterListener? = null

    /**
     * Accepts only a non-null listener. To clear it, assign the property to null.
     */
    fun setListener(listener :MainChatAdapterListener){
        this.listener = listener
    }
    /**
     * Types 1, 2, 3, 4 and 7 keep their own value. Any other value, including 6 or a null type,
     * becomes 5, the explore tile row.
     */
    override fun getItemViewType(position: Int): Int {
        // Reads the row from the differ's current list, so position must be inside that list. No
        // other field of the row affects the view type.
        return when {
            differ.currentList[position].type == 1 -> 1
            differ.currentList[position].type == 2 -> 2
            differ.currentList[position].type == 3 -> 3
            differ.currentList[position].type == 4 -> 4
            differ.currentList[position].type == 6 -> 5
            differ.currentList[position].type == 7 -> 7

            else -> 5
        }
    }

    /**
     * View types 1, 2, 3 and 4 all get an identical ConversationViewHolder, and 7 gets an
     * InvitationViewHolder built the same way. Type 5 inflates the tile card layout against parent
     * with attachToParent false, so RecyclerView attaches it itself. getItemViewType returns only
     * 1, 2, 3, 4, 5 and 7, so the throwing branch is reached only by a view type from somewhere
     * else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val itemView = parent.context?.let {
                    ItemListView(it)
                }
                itemView?.let {
                    // Runs when the view is created, so a recycled row keeps the result without
                    // redoing it.
                    it.binding.root.recursivelyFindChildren(fontFamily)

                    // ItemListView is constructed in code rather than inflated into parent, so it
                    // has no layout params until they are set here: full width and wrapped height.
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                ConversationViewHolder(itemView!!)
            }

            2 -> {
                val itemView = parent.context?.let {
                    ItemListView(it)
                }
                itemView?.let {
                    it.binding.root.recursivelyFindChildren(fontFamily)

                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                ConversationViewHolder(itemView!!)
            }

            7 -> {
                val itemView = parent.context?.let {
                    ItemListView(it)
                }
                itemView?.let {
                    it.binding.root.recursivelyFindChildren(fontFamily)

                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                InvitationViewHolder(itemView!!)
            }
            4 -> {
                val itemView = parent.context?.let {
                    ItemListView(it)
                }
                itemView?.let {
                    it.binding.root.recursivelyFindChildren(fontFamily)

                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                ConversationViewHolder(itemView!!)
            }
            5 -> {
                ExploreMoreViewHolder(
                    ItemTileCardViewBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            3 -> {
                val itemView = parent.context?.let {
                    ItemListView(it)
                }
                itemView?.let {
                    it.binding.root.recursivelyFindChildren(fontFamily)
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                ConversationViewHolder(itemView!!)
            }

            else -> throw IllegalArgumentException("Invalid view type")

        }

    /**
     * Dispatches on the holder's class, not on the view type. Explore rows ignore position. When
     * exploreTileData is null, nothing is bound, and a recycled explore holder keeps its earlier
     * tiles.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InvitationViewHolder -> {
                holder.onBind(getItem(position))
            }

            is ConversationViewHolder -> {
                holder.onBind(getItem(position))
            }

            is ExploreMoreViewHolder -> {
                exploreTileData?.let { holder.onBind(it) }
            }
        }
    }

    /**
     * Each bind sets visibility, text and constraints again on the shared ItemListView, because a
     * holder is reused across rows of types 1 to 4. For example, secondLine.show() undoes the GONE
     * set for an admin message, and the firstLine gravity set here undoes the centring done for
     * admin messages.
     */
    inner class ConversationViewHolder(val itemListView: ItemListView) : RecyclerView.ViewHolder(itemListView) {
        fun onBind(data: MainChatData) {
            // True only when the row has a groupChannel and the first birthday whose loyaltyId
            // equals the conversation member's userId and whose showBirthDate is true reports
            // isBirthdayToday true. No match, no channel or a null flag all give false.
            val isBirthdayToday =
                data.groupChannel?.let {
                    this@MainChatAdapter.birthdayList?.firstOrNull { birthday -> birthday.loyaltyId == data.groupChannel?.getConversationMember()?.userId &&  birthday.showBirthDate == true }?.isBirthdayToday
                } ?: false
            itemListView.apply {
                startAction = ItemListView.ActionStart.AVATARWITHBADGES
                binding.firstLineLabel.hide()
                binding.endButton.hide()
                // The plain avatar is sized to a sixteenth of the screen width and then hidden;
                // avatarWithBadges below is the avatar that shows. On a 1080 px wide screen,
                // integer division makes it 67 px square.
                binding.avatar.layoutParams = (binding.avatar.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    width = UiUtils.getScreenWidth()/16
                    height = UiUtils.getScreenWidth()/16
                }.also {
                    binding.avatar.setPadding(0, 0, 0, 0)
                }
                binding.avatar.hide()
                // The URL sent is the one bound here, or an empty string for a row without a
                // channel. The birthday flag is also the value computed at bind time.
                setOnClickListener {
                    listener?.onConversationClicked(
                        data.groupChannel?.channelUrl ?: "",
                        isBirthdayToday
                    )
                }
                val birthdayMessage =
                    itemView.context.resources.getString(R.string.my_birtday_msg)
                // The label always holds the birthday message but is visible only on a birthday.
                // Its top constraints are cleared and its bottom is anchored to firstLine's top,
                // so it sits above the name.
                binding.endLabel.apply {
                    text = birthdayMessage
                    if (isBirthdayToday) {
                        show()
                    } else {
                        hide()
                    }
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.purple))
                    setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_EDEDF6))
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        bottomToTop = itemListView.binding.firstLine.id
                        setMargins(0, 0, 0, 0)
                    }
                }
                // The name comes from the channel's display name, falling back to the row's title.
                // On a birthday it stays centred between parent top and bottom. Otherwise the
                // bottom constraint is cleared and height 0 is passed with .5F to
                // setPercentHeight, so the second line has room below.
                binding.firstLine.apply {
                    text = data.groupChannel?.getDisplayName() ?: data.title
                    maxLines = 1
                    show()
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        endToStart = itemListView.binding.endText.id
                        ellipsize = TextUtils.TruncateAt.END
                        setMargins(0, 0, 0, 0)
                        gravity = Gravity.BOTTOM
                        if (!isBirthdayToday) {
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            height = 0
                            setPercentHeight(.5F)
                        }
                    }
                }
                // The second line is reset to empty text, no drawable, 12 sp and visible before
                // the last-message branch fills it. The setPadding call inside the params block
                // goes to the TextView and gives a 5 dp top padding.
                binding.secondLine.apply {
                    text = ""
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    textSize = 12F
                    maxLines = 1
                    show()
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                        setPercentWidth(0.7F)
                        setPadding(0, convertDpToPixel(5F).toInt(), 0, 0)
                        setMargins(0, 0, 0, 0)
                        gravity = Gravity.TOP or Gravity.LEFT
                    }

                }
                binding.endText.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    // Only type 4 rows recolour the date: color_2F73D2 when the unread count is
                    // above zero, color_75767A otherwise. Other types leave whatever colour the
                    // view already had.
                    if (data.type == 4) {
                        setTextColor(
                            ContextCompat.getColor(
                                itemView.context, if (data.groupChannel?.unreadMessageCount!! > 0
                                ) R.color.color_2F73D2 else R.color.color_75767A
                            )
                        )
                    }

                    show()
                    setTextSize(12F)
                }
                binding.avatarWithBadges.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // The badge avatar is a ninth of the screen width, so 120 px square on a
                        // 1080 px wide screen.
                        width = UiUtils.getScreenWidth()/9
                        height = UiUtils.getScreenWidth()/9
                        setMargins(0, 0, 0, 0)
                    }.also {
                        setPadding(0, 0, 0, 0)
                    }
                    show()
                    val imgNewMsg = this.binding.avatarTop
                    // A null count counts as no unread messages and hides the top badge.
                    if (data.groupChannel?.unreadMessageCount?.let { it > 0 } == true) {
                        imgNewMsg.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context, R.drawable.chat_unread_msg_red
                            )
                        )
                        imgNewMsg.show()
                    } else {
                        imgNewMsg.hide()
                    }
                    val ivAvatar = this.binding.avatarMain
                    data.groupChannel?.let { groupChannel ->
                        val url = groupChannel.getChatCoverUrl()
                        // A blank or null cover URL falls back to an initial drawable. A null or
                        // blank display name gives "-", and any other name gives its first character.
                        if (url.isNullOrBlank().not()) {
                            // A new time-based signature string is passed on every bind.
                            ivAvatar.setAvatarImage(
                                groupChannel.getChatCoverUrl(),
                                imageShape = AvatarView.ImageShape.CIRCLE,
                                placeHolder = R.drawable.ic_move_placeholder,
                                signature = System.currentTimeMillis().toString()
                            )
                        } else {
                            ivAvatar.setImageDrawable(

                                itemListView.context.getInitialDrawable(
                                    if (groupChannel.getDisplayName().isNullOrBlank()) {
                                        "-"
                                    } else {
                                        groupChannel.getDisplayName()?.get(0).toString()
                                    }
                                )
                            )
                        }
                    }
                    // The bottom badge is always hidden on conversation rows.
                    val bottomBadge = this.binding.avatarBottom
                    bottomBadge.hide()
                    // For types other than 4, drawableId overrides the cover or initial image set
                    // just above, and subTitle fills the second line. The last-message branch
                    // below can still overwrite that text.
                    if (data.type != 4) {
                        data.drawableId?.let {
                            this.binding.avatarMain.setImageResource(it)
                        }
                        data.subTitle?.let {
                            itemListView.binding.secondLine.text = it
                        }
                    }

                    // Without a last message the channel's creation date is shown instead
                    data.groupChannel?.lastMessage?.let {
                        // With a last message, only its createdAt is used for the date. A null
                        // createdAt sets null text, and the channel's createdAt is then not tried.
                        itemListView.binding.endText.text =
                            it.createdAt?.toLong()?.let { time ->
                                DateUtils.getChannelDisplayDate(
                                    itemView.context,
                                    time
                                )
                            }
                        var captionDrawable = 0
                        // Admin messages get a single, vertically centred line. Binding the name
                        // to the parent bottom cancels the half-height layout, and the second line
                        // is removed.
                        if (it.isAdminMessage()) {
                            itemListView.binding.firstLine.apply {
                                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }
                            }
                            itemListView.binding.secondLine.visibility = View.GONE
                        }
                        // Image is checked before sticker and video, so the first match wins. A
                        // captionDrawable of 0 leaves the second line without an icon.
                        if (it.isImage()) {
                            captionDrawable = R.drawable.ic_photo_caption
                        } else if (it.isSticker()) {
                            captionDrawable = R.drawable.sticker
                        } else if (it.isVideo()) {
                            captionDrawable = R.drawable.video_library_24px
                        }
                        itemListView.binding.secondLine.setCompoundDrawablesWithIntrinsicBounds(
                            captionDrawable, 0, 0, 0
                        )
                        // Branches are tried in order. Transfer-points messages in group chats
                        // fall through to the last branch.
                        itemListView.binding.secondLine.text =   when{
                            // Formats conversation_sender with either the "you" string or the
                            // sender's nickname, then appends a space and the message text.
                            it.isUserMessage() && it.withValidOgImageData().not() && it.isTransferPoints().not() -> {
                                itemView.context.resources.getString(
                                    R.string.conversation_sender,
                                      if (it.isSentByUser()) itemView.context.resources.getString(
                                        R.string.groupChatYou
                                    ) else it.sender?.nickname
                                )  + " " +  it.messageText
                            }
                            // Transfer-points text in one-on-one chats parses metadata "receiver"
                            // and "sender" as JSON objects holding "nickname" and "message". A
                            // missing key or object gives an empty string.
                            it.isTransferPoints() && data.groupChannel.isOneOnOneConversation() -> {
                                // When the user sent the points, the row reads the "you" string
                                // and then the sender object's message. Otherwise it shows the
                                // receiver's nickname and the receiver's message. Both halves go
                                // through conversation_sender and are joined by a space.
                                itemView.context.resources.getString(
                                    R.string.conversation_sender,
                                    if (it.isSentByUser()) itemView.context.resources.getString(
                                        R.string.groupChatYou
                                    ) else metadataText(it.metadata?.get("receiver"), "nickname")
                                ) + " " + itemView.context.resources.getString(
                                    R.string.conversation_sender,
                                    if (it.isSentByUser()) metadataText(it.metadata?.get("sender"), "message") else metadataText(it.metadata?.get("receiver"), "message")
                                )
                            }
                            else -> {
                                // A non-blank caption is used only for file messages. Otherwise
                                // the text is the label matching the icon chosen above: a photo,
                                // sticker or video string, or empty for anything else.
                                if (it.getTextCaption().isNullOrBlank()
                                        .not() && it.isFileMessage()
                                ) it.getTextCaption() else {
                                    if (captionDrawable == R.drawable.ic_photo_caption) itemView.context.resources.getString(
                                        R.string.chat_label_photo
                                    ) else if (captionDrawable == R.drawable.sticker) itemView.context.resources.getString(
                                        R.string.sticker
                                    ) else if (captionDrawable == R.drawable.video_library_24px) itemView.context.resources.getString(
                                        R.string.video
                                    ) else ""
                                }

                            }
                        }
                    } ?: data.groupChannel?.createdAt?.let { time ->
                        itemListView.binding.endText.text =
                            DateUtils.getChannelDisplayDate(itemView.context, time.toLong())
                    }
                }
            }
        }
    }
    /**
     * Parses value.toString() as a JSON object and returns the key's value as a string, so a
     * numeric 5 gives "5". A null value becomes the text "null", which fails to parse, so it
     * yields "" like any other exception.
     */
    private fun metadataText(value: Any?, key: String): String =
        runCatching { JSONObject(value.toString()).get(key).toString() }.getOrDefault("")

    /**
     * Binds the one-line invitation tile: white background, no second line, and a click that calls
     * onInvitationTileClicked with no arguments.
     */
    inner class InvitationViewHolder(val itemListView: ItemListView) : RecyclerView.ViewHolder(itemListView) {
        fun onBind(data: MainChatData) {
            itemListView.apply {
                setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                binding.secondLine.hide()
                setOnClickListener {
                    listener?.onInvitationTileClicked()
                }
                startAction = ItemListView.ActionStart.AVATARWITHBADGES
                // The title fills the full height and is centred vertically. addColor then
                // receives the invitation count followed by the "others" string, the purple colour
                // and false.
                binding.firstLine.apply {
                    text = data.title
                    maxLines = 1
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        height = 0
                        setPercentHeight(1.0f)
                        gravity = Gravity.CENTER_VERTICAL
                        setPadding(0, 0, 0, 0)
                    }
                    addColor("${data.inviationListSize} ${itemListView.context.getString(R.string.others)}",R.color.purple, false)
                    show()
                }
                // A null or blank title gives "-" as the avatar initial; otherwise the first
                // character is used.
                val avatarIcon = if(data.title.isNullOrBlank()){
                    "-"
                }else{
                    data.title?.get(0).toString()
                }
                // The initial drawable uses a white colour resource, and both badges are hidden.
                // The avatar is an eleventh of the screen width, so 98 px on a 1080 px wide
                // screen.
                binding.avatarWithBadges.apply {
                    this.binding.avatarMain.setImageDrawable(
                        itemListView.context.getInitialDrawable(
                            avatarIcon,
                            R.color.white,
                        )
                    )
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        width = UiUtils.getScreenWidth()/11
                        height = UiUtils.getScreenWidth()/11
                    }.also {
                        setPadding(0, 0, 0, 0)
                    }
                    binding.avatarBottom.hide()
                    binding.avatarTop.hide()
                    show()
                }
            }
        }

    }

    /**
     * Shows the explore tiles in a nested tile card list. The click listener is rebuilt on every
     * bind and reads the adapter's listener at click time.
     */
    inner class ExploreMoreViewHolder(val binding: ItemTileCardViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(exploreTileData: List<TileCardData>) {
            with(binding) {
                tileCardList.setList(exploreTileData)
                tileCardList.setLayout(0, 4F, 4F, 4)
                tileCardList.setListener(object : TileCardAdapterListener {
                    // Reports the tile first, then opens its redirect URL as a deep link only when
                    // that URL is non-null.
                    override fun onItemClicked(tileCardData: TileCardData) {
                        listener?.onExploreMoreClicked(tileCardData)
                        tileCardData.redirectUrl?.let { listener?.openDeepLink(it) }
                    }
                })
                tileCardList.setHasFixedSize(false)
            }

        }
    }
    /**
     * Rows are matched by channel URL alone. Rows without a groupChannel, such as invitation or
     * explore rows, all have null URLs, so they count as the same item and only their contents are
     * then compared.
     */
    override fun areItemsTheSame(oldItem: MainChatData, newItem: MainChatData): Boolean {
        return oldItem.groupChannel?.channelUrl == newItem.groupChannel?.channelUrl
    }

    /**
     * Compares all six constructor properties through the data class's generated equals.
     */
    override fun areContentsTheSame(oldItem: MainChatData, newItem: MainChatData): Boolean {
        return oldItem == newItem
    }

    /**
     * type selects the view type. groupChannel drives conversation rows, and title is their
     * fallback name and the invitation tile's text. subTitle and drawableId apply only to
     * non-type-4 conversation rows, and inviationListSize is the invitation count.
     */
    data class MainChatData(
        val type: Int? = null,
        val groupChannel: GroupChannel? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val drawableId: Int? = null,
        val inviationListSize :Int? = null,
    )

    interface MainChatAdapterListener {
        /**
         * channelUrl is an empty string when the clicked row has no channel.
         */
        fun onConversationClicked(channelUrl: String, isBirthdayToday: Boolean)
        fun onInvitationTileClicked()
        fun onSupportChannelClicked()
        fun onChannelsClicked()
        fun onFlightChatJoinClicked()
        fun onExploreMoreClicked(tileCardData: TileCardData)
        fun openDeepLink(link: String)
    }

    companion object
}
