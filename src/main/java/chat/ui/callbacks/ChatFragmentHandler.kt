/*
 * Runs one of the single-argument chat-screen callbacks, picked by caseI, against one
 * ChatFragmentV6. Each branch first casts p1 to the type it expects, and a wrong type throws
 * ClassCastException. Case 0 works as a view model initializer and returns a
 * CommunityListingViewModel; every other branch returns Unit. Several branches share the
 * message-action state: case 9 opens the action sheet and marks the message. Cases 7 and 8 close
 * the sheet and clear the mark, so case 9 is expected to run before them.
 */
package chat.ui.callbacks

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.getImageFromDataObject
import com.lannotix.chat.getPreviewThumbnail
import com.lannotix.chat.getReactionsCountForKey
import com.lannotix.chat.isFileMessage
import com.lannotix.chat.isMuted
import com.lannotix.chat.isReactionPerformedByUser
import com.lannotix.chat.isSticker
import com.lannotix.chat.isVideo
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.compose.ChatToolbar.ToolbarMoreOptions
import com.lannotix.chat.ui.dialog.ChatImageDialogFragment
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.ui.fragment.ChatFragmentV6Directions
import com.lannotix.chat.ui.fragment.ShowFullImageDialogFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Single-argument callbacks of [ChatFragmentV6]; [caseI] selects which one runs.
 */
class ChatFragmentHandler(val chatFragment: ChatFragmentV6, val caseI: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseI) {
            0 -> {
                // The cast only checks the type; the extras are not used, and the view model is
                // built from chatClientManager alone.
                p1 as CreationExtras
                CommunityListingViewModel(chatFragment.chatClientManager)
            }
            1 -> {
                val action = p1 as String
                // postValue hands the action to the main thread later, where the observer added in
                // case 9 receives it.
                chatFragment.chatActionBottomSheetViewModel().selectedActionLiveData.postValue(action)
                Unit
            }
            2 -> {
                val message = p1 as AbstractMessage
                // Clears the previous reaction-user list before the new message is marked and
                // selected.
                chatFragment.chatActionBottomSheetViewModel().reactionBasedUsers(emptyList())
                chatFragment.chatViewModel().markMessage(message)
                chatFragment.chatActionBottomSheetViewModel().selectedMessage = message
                val selectedBaseMessage = chatFragment.chatActionBottomSheetViewModel().selectedMessage?.baseMessage
                // Reactions are shown only when the sheet's selected message has a reaction list,
                // but the list shown is read from chatViewModel().selectedMessage.
                if (selectedBaseMessage?.reactions != null) {
                    chatFragment.chatViewModel().selectedMessage?.baseMessage?.reactions?.let { reactions ->
                        chatFragment.showReactions(reactions)
                    }
                }
                Unit
            }
            3 -> {
                val message = p1 as Message
                // The direction label is the only difference from case 4, which sends "down".
                chatFragment.trackTapEventOnSearchResultArrowNavigation(message.messageType.toString(), "up")
                Unit
            }
            4 -> {
                val message = p1 as Message
                chatFragment.trackTapEventOnSearchResultArrowNavigation(message.messageType.toString(), "down")
                Unit
            }
            5 -> {
                val message = p1 as AbstractMessage
                val baseMessage = message.baseMessage
                // Sticker taps are ignored. A null baseMessage reaches the image path, where the
                // URL becomes "" and the link fallback finds nothing, so nothing opens.
                if (baseMessage == null || !baseMessage.isSticker()) {
                    val videoMessage = message.baseMessage
                    if (videoMessage != null && videoMessage.isVideo()) {
                        chatFragment.trackEventOnMediaClick("mediaVideo")
                        val controller = chatFragment.findNavController()
                        // The !! cannot fail because videoMessage, the same baseMessage, was
                        // checked non-null above; a missing URL becomes "" and is still sent to
                        // the player.
                        val videoUrl = message.baseMessage!!.fileData?.url ?: ""
                        controller.navigate(ChatFragmentV6Directions.actionChatFragmentToPlayerFragment(videoUrl))
                    } else {
                        chatFragment.trackEventOnMediaClick("mediaImage")
                        val mediaMessage = message.baseMessage
                        // Admin messages take the image from their data object, file messages use
                        // the file URL, which may be null, and others use the file URL or "". Null
                        // or empty then falls through to the link preview.
                        val imageUrl: String? = if (mediaMessage != null && mediaMessage.isAdminMessage) {
                            mediaMessage.getImageFromDataObject()
                        } else if (mediaMessage != null && mediaMessage.isFileMessage()) {
                            mediaMessage.fileData?.url
                        } else if (mediaMessage != null) {
                            mediaMessage.fileData?.url ?: ""
                        } else {
                            ""
                        }
                        if (!imageUrl.isNullOrEmpty()) {
                            val thumbnail = mediaMessage?.getPreviewThumbnail()?.first ?: ""
                            val channel = chatFragment.chatViewModel().channelLiveData.value?.data
                            val likeCount = mediaMessage?.getReactionsCountForKey("like") ?: 0
                            // The fixed name is used when the sender is missing.
                            val nickname = mediaMessage?.sender?.nickname ?: "skyliner"
                            // Formats with the device time zone, for example "05 Mar 14:07";
                            // Locale.US keeps English month abbreviations.
                            val format: DateFormat = SimpleDateFormat("dd MMM HH:mm", Locale.US)
                            val date = mediaMessage?.createdAt?.let { Date(it.toLong()) }
                            val time = format.format(date)
                            val likedByUser = mediaMessage != null && mediaMessage.isReactionPerformedByUser("like")
                            val coverUrl = channel?.coverUrl
                            // An unknown channel is treated as muted.
                            val muted = channel?.isMuted() ?: true
                            val profileUrl = mediaMessage?.sender?.profileUrl
                            ChatImageDialogFragment.newInstance(
                                imageUrl,
                                thumbnail,
                                likeCount,
                                nickname,
                                time,
                                likedByUser,
                                coverUrl,
                                muted,
                                profileUrl,
                                mediaMessage?.messageId,
                                mediaMessage != null && mediaMessage.isAdminMessage &&
                                    !chatFragment.chatViewModel().isChannelOpenForCommunication(channel),
                                channel?.customType,
                                channel?.name
                            ).show(chatFragment.childFragmentManager, "ChatImageDialog")
                        } else {
                            // Without media, fall back to the link preview of the message
                            val linkUrl = mediaMessage?.ogMetaData?.url
                            // Blank or missing preview URLs are ignored.
                            if (linkUrl != null && !linkUrl.isBlank()) {
                                chatFragment.openLink(linkUrl)
                            }
                        }
                    }
                }
                Unit
            }
            6 -> {
                val keyword = p1 as String
                val viewModel = chatFragment.chatViewModel()
                val context = chatFragment.requireContext()
                // The search runs against the fragment's channel ID, converted to a string, with
                // the keyword exactly as typed.
                viewModel.searchMessagesByKeyword(context, chatFragment.getChannelId().toString(), keyword)
                Unit
            }
            7 -> {
                val details = p1 as UserDetails
                // Closes the sheet and clears the mark before opening the sender's profile.
                chatFragment.chatActionBottomSheetViewModel().isShowBottomSheet(false)
                chatFragment.chatViewModel().clearMarkedMessage()
                chatFragment.goToSocialProfileScreen(details.id, details.nickname)
                Unit
            }
            8 -> {
                val emoji = p1 as Emoji
                val channel = chatFragment.chatViewModel().channelLiveData.value?.data
                // The reaction is removed only when the sheet still holds a selected message, but
                // the sheet closes and the analytics event fires either way.
                chatFragment.chatActionBottomSheetViewModel().selectedMessage?.let { selectedMessage ->
                    chatFragment.chatViewModel().removeReactionFromMessage(selectedMessage, emoji.id)
                }
                chatFragment.chatActionBottomSheetViewModel().isShowBottomSheet(false)
                chatFragment.chatViewModel().clearMarkedMessage()
                chatFragment.trackEventOnEmojiSelect(false, emoji, channel, true)
                Unit
            }
            9 -> {
                val message = p1 as AbstractMessage
                // LiveData ignores a repeat observe with the same observer and owner, so calling
                // this on every long-press does not stack observers.
                chatFragment.chatActionBottomSheetViewModel().selectedActionLiveData
                    .observe(chatFragment.viewLifecycleOwner, chatFragment.chatActionObserver)
                chatFragment.chatActionHandled = false
                // The sheet flag is set before the actions are checked, so it is true even when
                // the message has no actions.
                chatFragment.chatActionBottomSheetViewModel().isShowBottomSheet(true)
                val actionViewModel = chatFragment.chatActionBottomSheetViewModel()
                val channel = chatFragment.chatViewModel().channelLiveData.value?.data
                // The message is marked and selected, and recent emoji are loaded by
                // recentEmojiKey and observed, only when createMessageActions gives at least one
                // action.
                if (!actionViewModel.createMessageActions(channel, message).hasNoActions()) {
                    chatFragment.chatViewModel().markMessage(message)
                    chatFragment.chatActionBottomSheetViewModel().selectedMessage = message
                    chatFragment.chatActionBottomSheetViewModel().getRecentEmojiData(chatFragment.recentEmojiKey)
                    chatFragment.chatActionBottomSheetViewModel().recentEmojiDbLiveData
                        .observe(chatFragment.viewLifecycleOwner, chatFragment.recentEmojiObserver())
                }
                Unit
            }
            10 -> {
                val coverUrl = p1 as String
                // Shows the cover URL in a full-image dialog over the chat.
                ShowFullImageDialogFragment.newInstance(coverUrl)
                    .show(chatFragment.childFragmentManager, "ShowFullImageDialogFragment")
                Unit
            }
            else -> {
                // Every caseI outside 0 to 10 expects a ToolbarMoreOptions and passes on only its
                // optionId.
                val option = p1 as ToolbarMoreOptions
                chatFragment.onMoreOptionItemClick(option.optionId)
                Unit
            }
        }
    }

}
