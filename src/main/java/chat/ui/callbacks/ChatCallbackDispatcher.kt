/*
 * Routes two-argument chat callbacks from ChatFragmentV6 by an Int kind. Kind 0 sends a picked
 * image or video with a caption, kind 1 applies an emoji reaction to the message held in the emoji
 * view model, and every other kind tracks and opens a tapped link. Each branch casts both untyped
 * arguments to the types it expects, so callers must pass values that match the kind.
 */
package chat.ui.callbacks

import com.lannotix.chat.getCampaignId
import com.lannotix.chat.isVideoFile
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.utils.extensions.getType

import java.io.File

/**
 * Two-argument chat callbacks; [kind] selects media sending, emoji reaction or link handling.
 */
class ChatCallbackDispatcher(fragment: ChatFragmentV6, kind: Int) :
    Function2<Any?, Any?, Unit> {
    /**
     * Every branch reaches view models, tracking and navigation through this fragment.
     */
    val fragment: ChatFragmentV6 = fragment
    /**
     * 0 selects media sending, 1 selects emoji reaction, and any other value falls through to link
     * handling.
     */
    val kind = kind

    override fun invoke(d1: Any?, d2: Any?) {
        when (kind) {
            // d1 is used as the caption text and d2 as the path of the local file to send.
            CHAT_SEND_MEDIA_CALLBACK -> {
                val imageUrlString = d1 as String
                val imageFilePathString = d2 as String
                val imageFile = File(imageFilePathString)
                // An empty caption is sent as a single space. The event choice below still tests
                // the original d1, so an uncaptioned send tracks as mediaVideo or mediaImage.
                val imageCaption = if (imageUrlString.isEmpty()) " " else imageUrlString
                if (imageFile.isVideoFile()) {
                    fragment.chatViewModel.sendVideoMessage(imageFile, imageFilePathString, imageCaption)
                    if (imageUrlString.isEmpty()) {
                        fragment.trackMediaEvent("mediaVideo")
                    } else {
                        fragment.trackMediaEvent("mediaVideoCaption")
                    }
                } else {
                    fragment.chatViewModel.sendImageFileMessage(imageFile, imageFilePathString, imageCaption)
                    // The gif test comes first, so a captioned gif still tracks as gif rather than
                    // mediaImageCaption.
                    if (imageFile.getType() == "gif") {
                        fragment.trackMediaEvent("gif")
                    } else if (imageUrlString.isEmpty()) {
                        fragment.trackMediaEvent("mediaImage")
                    } else {
                        fragment.trackMediaEvent("mediaImageCaption")
                    }
                }
                // Cleared right after the send calls are issued.
                fragment.isSendingMedia = false
                //tracking
                val data = fragment.chatViewModel.channelLiveData.value?.data
                // Only community, flight and conversation channels are tracked; a null channel or
                // any other custom type records nothing.
                when (data?.customType) {
                    "community" -> {
                        data?.let {
                            fragment.analyticsWrapper.trackChatCommunityPostImage(
                                it.channelUrl
                            )
                        }
                    }
                    "flight" -> {
                        data?.let {
                            fragment.analyticsWrapper.trackChatFlightPostMessage(
                                it.channelUrl,
                                "image"
                            )
                        }
                    }
                    "conversation" -> {
                        data?.let {
                            fragment.analyticsWrapper.trackChatConversationPostImage(
                                it.channelUrl
                            )
                        }
                    }
                }
            }

            // d1 is the chosen emoji and may be null; d2 says whether the pick came from the
            // recent-emoji path.
            CHAT_ADD_SELECTED_EMOJI_REACTION_CALLBACK -> {
                val selectedEmoji = d1 as Emoji?
                val fromRecent = d2 as Boolean
                val channel = fragment.chatViewModel.channelLiveData.value?.data

                // This tracking sits before the null checks, so it runs even when no emoji or no
                // selected message is present.
                if (fromRecent) {
                    fragment.trackEventOnEmojiSelect(
                        openMoreEmoji = true,
                        emoji = null,
                        channel = channel,
                        isReaction = false
                    )
                }
                // The reaction is applied only when both an emoji and a selected message exist.
                // The steps then run in order: add the reaction, refresh recents, close the sheet,
                // clear the marked message.
                selectedEmoji?.let { emoji ->
                    fragment.emojiViewModel.selectedMessage?.let { message ->
                        fragment.chatViewModel.addReactionFromMessage(message, emoji.id)
                        fragment.emojiViewModel.getRecentEmojiData(fragment.recentEmojis)
                        fragment.emojiViewModel.isShowBottomSheet(false)
                        fragment.chatViewModel.clearMarkedMessage()
                        fragment.trackEventOnEmojiSelect(
                            openMoreEmoji = false,
                            emoji = emoji,
                            channel = channel,
                            isReaction = false
                        )
                    }
                }

            }

            else -> {
                val url = d1 as String
                val setting = d2 as AbstractMessage
                // Falls back to an empty campaign id when the message has no base message or no
                // campaign id.
                val campaignId = setting.baseMessage?.getCampaignId().orEmpty()
                fragment.trackEventOnLinkClick(url, campaignId)
                fragment.openLink(url)
            }
        }
    }

    companion object {
        private const val CHAT_SEND_MEDIA_CALLBACK = 0
        private const val CHAT_ADD_SELECTED_EMOJI_REACTION_CALLBACK = 1
    }
}
