/*
 * Routes several ChatFragment live data streams through one observer class, with the constructor's
 * type number choosing how each emitted value is cast and applied to the fragment. Type 0 drives
 * the message list, the join and waiting layouts, jumping to a message and error display; 1
 * applies the wallpaper and attaches the list adapter; 2 applies theme colours; 3 and 4 load the
 * emoji set from a response or stored rows; 5 sends a picked sticker; any other number feeds the
 * recent emoji list. Results go into the fragment's binding, messagesAdapter, emojisData and view
 * models, so each instance must observe only the stream matching its type.
 */
package chat.ui.callbacks

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.chat.R
import com.lannotix.chat.isDeclined
import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.isLeft
import com.lannotix.chat.isReceiverInvited
import com.lannotix.chat.getDisplayName
import com.lannotix.chat.participantJoined
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.model.chat.WallpaperByChannelID
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.model.chat.emoji.EmojisResponse
import com.lannotix.chat.model.chat.emoji.EmojisWithEmojiList
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.setHandled
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.sso.account.models.Sticker

/**
 * Observer shared by the [ChatFragment] live data streams; [type] selects which stream this instance handles.
 */
class ChatFragmentObserver(val fragment: ChatFragment, val type: Int) : Observer<Any?> {
    /**
     * The value is cast to the shape its type expects, so registering an instance on a stream of
     * another shape makes the cast fail on the first emission.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null value or a null status reaches the when below as neither SUCCESS nor
                // ERROR, and only hides the loading animation.
                val messageListData = t as Resource<List<AbstractMessage>>?
                fragment.apply {
                    // The channel is read from the view model at each emission rather than
                    // observed, so the layout reflects whatever channel is loaded when the
                    // messages arrive.
                    val channel = chatViewModel.channelLiveData.value?.data
                    try {
                        when (messageListData?.status) {
                            Resource.Status.SUCCESS -> {
                                // A SUCCESS with null data returns from onChanged at once, leaving
                                // the layouts and the adapter untouched.
                                val messageList = messageListData?.data ?: return
                                val isOneToOneConversation = channel?.customType == "conversation"
                                val isReceiverInvited = channel?.isReceiverInvited() == true
                                val hasLeft = channel?.isLeft() == true
                                val isDeclined = channel?.isDeclined() == true

                                // Messages without a baseMessage are dropped and repeated message
                                // ids collapse to their first copy. For example, ids 5, 5, 7 leave
                                // 2 messages.
                                val filteredMessageList = messageList.filterNotNull().filter {
                                    it.baseMessage != null
                                }.distinctBy { it.baseMessage?.messageId }

                                // Despite its name, this counts every filtered message, read or
                                // not, and it is only used to decide the invited cases below.
                                val unreadMessagesCount = filteredMessageList.size
                                binding?.run {
                                    // The join or waiting handling runs unless this is a
                                    // one-to-one conversation with a known, joined channel whose
                                    // other participant has not joined (participantJoined returns
                                    // false). Only that last case falls through to the when below.
                                    if (!isOneToOneConversation || channel == null || !channel.isJoined() || channel.participantJoined() != false) {
                                        // The flag is cleared after one use, so only the first
                                        // message emission after it is set skips setupJoinLayout
                                        // and just reopens the input. Later emissions go back to
                                        // setupJoinLayout.
                                        if (pendingBackNavigation) {
                                            binding?.conversationWaitingLayout?.rootLayout?.hide()
                                            chatInputView.show()
                                        } else {
                                            channel?.let { setupJoinLayout(it) }
                                        }
                                        pendingBackNavigation = false
                                    } else {
                                        // Cases are checked in order and the first match wins, so
                                        // a channel that is both left and declined shows the
                                        // "left" text.
                                        when {
                                            hasLeft -> {
                                                channel.let {
                                                    // With no display name, the waiting text is not
                                                    // shown, but the input and join overlay are still
                                                    // hidden below.
                                                    channel.getDisplayName()?.let { displayName ->
                                                        val message = R.string.chat_one_on_one_left
                                                        binding?.run {
                                                            conversationWaitingLayout.rootLayout.show()
                                                            conversationWaitingLayout.waitingText.text = root.context.resources.getString(message, displayName)
                                                        }
                                                    }
                                                }

                                                chatInputView.hide()
                                                joinOverlay.hide()
                                            }
                                            isDeclined -> {
                                                chatInputView.hide()
                                                joinOverlay.hide()
                                                conversationInviteLayout.rootLayout.hide()
                                                fragment.showWaitingLayout(R.string.chat_wait_details)
                                            }
                                            // An invited receiver sees the waiting layout once
                                            // more than two messages exist. For example, 3
                                            // messages hide the input, while 2 leave it usable.
                                            isReceiverInvited && unreadMessagesCount > 2 -> {
                                                fragment.showWaitingLayout(R.string.chat_wait_details)
                                                chatInputView.hide()
                                                joinOverlay.hide()
                                            }
                                            isReceiverInvited && unreadMessagesCount <= 2 -> {
                                                binding?.run {
                                                    conversationWaitingLayout?.rootLayout?.hide()
                                                }
                                                chatInputView.show()
                                            }
                                            else -> {
                                                fragment.showWaitingLayout(R.string.chat_wait_details)
                                                chatInputView.hide()
                                                joinOverlay.hide()
                                                // The options menu is enabled only in this fallback
                                                // waiting state.
                                                fragment.setHasOptionsMenu(true)
                                            }
                                        }
                                    }
                                }

                                // Sorting newest first before distinctBy keeps the newest copy of
                                // each id; messages with a null createdAt sort last. This uses the
                                // unfiltered list, so all messages with a null baseMessage share
                                // the null id and at most one remains.
                                val uniqueList = messageList.sortedByDescending { it.baseMessage?.createdAt }
                                    .distinctBy { message -> message.baseMessage?.messageId }
                                // The adapter gets the newest-first list. With the reversed layout
                                // set in the wallpaper branch, index 0 sits at the bottom of the
                                // screen.
                                messagesAdapter.addMessages(uniqueList.toList())
                                messagesAdapter.updateEmojiList(emojisData)
                                binding?.messageErrorView?.hide()
                                // A pending jump target is looked up in the same list given to the
                                // adapter, so the found index is an adapter position.
                                if (scrollTargetMessage != null) {
                                    binding?.lottieAnimationView?.hide()
                                    val pos = uniqueList.indexOfFirst {
                                        it.baseMessage?.messageId == scrollTargetMessage?.messageId
                                    }
                                    // The target is cleared only once it is found. Otherwise the
                                    // loading animation shows and a jump fetch is started, and the
                                    // next emission searches again.
                                    if (pos != -1) {
                                        binding?.messageListRecyclerview?.smoothScrollToPosition(pos)
                                        scrollTargetMessage = null
                                    } else {
                                        binding?.lottieAnimationView?.show()
                                        chatViewModel.fetchMessages(
                                            isJumpToMessage = true,
                                            parentMessage = scrollTargetMessage
                                        )
                                    }
                                }
                                // A marked message is applied after addMessages, so the adapter
                                // already holds the new list, then cleared so it is applied only
                                // once.
                                chatViewModel.updatedAbstractMessage?.let {
                                    messagesAdapter.updateItem(it)
                                    chatViewModel.clearMarkedMessage()
                                }
                            }
                            Resource.Status.ERROR -> {
                                // An error is reported only once per Resource through isHandled,
                                // and is skipped while the channel is a group conversation the
                                // user has not joined.
                                if (!(channel.isGroupConversation() && channel != null && !channel.isJoined()) && messageListData?.isHandled == false) {
                                    // Only the "fetch_messages_failed" message gets the inline
                                    // error view, whose refresh button retries fetchMessages with
                                    // its default arguments. Any other message goes to a snackbar.
                                    if (messageListData.message == "fetch_messages_failed") {
                                        binding?.messageErrorView?.onRefreshButtonClicked = { chatViewModel.fetchMessages() }
                                        binding?.messageErrorView?.show()
                                    } else {
                                        fragment.showErrorSnackbar(messageListData.message)
                                    }
                                    messageListData.setHandled(true)
                                }
                            }
                            else -> binding?.lottieAnimationView?.hide()
                        }
                    } catch (e: Throwable) {
                        // Any failure in the message branch is logged and swallowed, so view
                        // changes made before it stay in place.
                        CrashlyticsHolder.logException(e)
                    }
                }
            }
            // Only SUCCESS has an effect. The list's reversed layout manager and adapter are
            // attached here, so messages are not displayed until a wallpaper result succeeds.
            1 -> {
                val resource = t as Resource<WallpaperByChannelID>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val wallpaperUrl = resource.data?.data
                        fragment.binding?.run {
                            // The drawable is the placeholder. A null URL object becomes the text
                            // "null" through toString.
                            ivWallpaper.setAvatarSvgUrl(R.drawable.activities_card_default, wallpaperUrl?.url.toString())
                            messageListRecyclerview.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, true)
                            messageListRecyclerview.adapter = fragment.messagesAdapter
                        }
                    }
                    else -> {
                        // No implementation
                    }
                }
            }
            // A null theme table leaves the bubble and toolbar colours unchanged.
            2 -> {
                val table = t as ChatThemeTable?
                if (table != null) {
                    fragment.messagesAdapter.setBubbleColor(table.bubbleColor, table.admin)
                    // The stored colour has no leading hash, so "FF5722" becomes "#FF5722".
                    // Color.parseColor throws on text it cannot parse, and nothing catches that
                    // here.
                    if (table.backgroundColor.isNullOrEmpty() == false) {
                        val headerColorString = "#" + table.backgroundColor
                        fragment.binding?.toolbarLayout?.toolbar?.setBackgroundColor(Color.parseColor(headerColorString))
                    }
                }
            }
            // A SUCCESS whose data is null sets emojisData to null and passes that to the adapter.
            // Other statuses change nothing.
            3 -> {
                val commonChatEmojisViewModel = t as Resource<EmojisResponse>
                try {
                    when (commonChatEmojisViewModel.status) {
                        Resource.Status.SUCCESS -> {
                            val response = commonChatEmojisViewModel.data
                            fragment.emojisData = response?.data
                            fragment.messagesAdapter.updateEmojiList(fragment.emojisData)
                        }
                        else -> {}
                    }
                } catch (e: Throwable) {
                    CrashlyticsHolder.logException(e)
                }
            }
            // An empty list is ignored, so the emojis already in emojisData stay in use.
            4 -> {
                val allEmojis = t as List<EmojisWithEmojiList>
                if (allEmojis.isNotEmpty()) {
                    // Each stored row becomes one EmojiCollection with its emojis copied into
                    // Emoji objects, keeping the rows' order.
                    val eList = ArrayList<EmojiCollection?>()
                    allEmojis.forEach { item ->
                        val id = item.emojisTableData.id
                        val name = item.emojisTableData.name
                        val iconUrl = item.emojisTableData.iconUrl
                        val emojis = item.emojiList
                        val eCiListEmoji: ArrayList<Emoji> = ArrayList()
                        emojis.forEach {
                            val emoji = Emoji(
                                id = it.emojiId,
                                name = it.name,
                                tag = it.tag,
                                iconUrl = it.iconUrl
                            )
                            eCiListEmoji.add(emoji)
                        }
                        val eCollection = EmojiCollection(
                            id = id,
                            name = name,
                            iconUrl = iconUrl,
                            list = eCiListEmoji
                        )
                        eList.add(eCollection)
                    }
                    // The set's version is taken from the first row only, on the assumption that
                    // all rows share it.
                    val emojisResponseData = EmojisData(
                        collection = eList,
                        version = allEmojis[0].emojisTableData.version
                    )
                    fragment.emojisData = emojisResponseData
                    fragment.messagesAdapter.updateEmojiList(emojisResponseData)
                    // Recent emoji data is computed from the set just stored in emojisData.
                    fragment.actionBottomSheetViewModel.getRecentEmojiData(fragment.emojisData)
                }
            }
            5 -> {
                val resourceSticker = t as Resource<Sticker>
                // Tracking runs on every emission whatever its status, and logs "sticker|null"
                // when no sticker data is present.
                fragment.trackSendMessageEvent("sticker|${resourceSticker.data?.stickerId}")
                when (resourceSticker.status) {
                    Resource.Status.SUCCESS -> {
                        // isNotHandled makes a redelivered SUCCESS send nothing; setHandled marks
                        // it once the send and save are done.
                        if (resourceSticker.isNotHandled()) {
                            val stickerPath = resourceSticker.data?.url
                            if (stickerPath != null) {
                                // The image type is whatever follows the last dot, so
                                // "smile.webp" gives "image/webp". With no dot, lastIndexOf gives -1
                                // and the whole trimmed path is used.
                                val dotPosition = stickerPath.lastIndexOf(".")
                                var imgType = stickerPath.trim().substring(dotPosition + 1)
                                fragment.chatViewModel.sendSticker(fileUrl = stickerPath, fileType = "image/" + imgType)
                            }
                            // The sticker is saved to recents even when it has no URL and nothing
                            // was sent.
                            fragment.stickersViewModel.saveNewStickerToRecent(resourceSticker.data)
                            resourceSticker.setHandled(true)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Every type number not matched above lands here and is treated as the recent
                // emoji list.
                val allRecentEmojis = t as List<*>
                try {
                    // The element type is not checked by this cast, so the list is passed on as
                    // given.
                    fragment.actionBottomSheetViewModel.recentEmojiList(allRecentEmojis as List<Emoji>)
                } catch (e: Exception) {
                    CrashlyticsHolder.logException(e)
                }
            }
        }
    }
}
