/*
 * Turns two untyped callback arguments into either a media send or an emoji reaction, chosen by
 * the branch fixed at construction. Branch 0 takes a caption and a file path, sends the file
 * through the fragment's chat view model as a video or an image, records a send event, clears the
 * input box and posts a tracking event for the channel type. Any other branch takes a nullable
 * Emoji and a Boolean and applies the emoji to the message held by the action bottom sheet view
 * model. Both paths read the current channel from the view model's live data, so a channel that is
 * not loaded yet only skips channel-level tracking.
 */
package chat.ui.callbacks

import com.lannotix.chat.isVideoFile
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.utils.extensions.getType
import java.io.File

/**
 * Callbacks of [ChatFragment], picked by branch:
 *   - [0] sends a picked image or video file with its caption.
 *   - [1] adds an emoji reaction to the selected message.
 */
class ChatFragmentEventHandler(
    private val fragment: ChatFragment,
    private val branch: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (branch) {
            // The casts throw ClassCastException for other argument types, and a null caption or
            // path also fails here because both are cast to non-null String.
            0 -> handleFileUploadSend(first as String, second as String)
            else -> handleEmojiSelection(first as Emoji?, second as Boolean)
        }
    }

    private fun handleFileUploadSend(caption: String, path: String) {
        val file = File(path)
        // An empty caption is sent as a single space, while the tracking below still tests the
        // original caption; for example "" sends " " but logs "mediaVideo".
        val safeCaption = if (caption.isEmpty()) " " else caption
        if (file.isVideoFile()) {
            fragment.chatViewModel.sendVideoMessage(file, path, safeCaption)
            if (caption.isEmpty()) fragment.trackSendMessageEvent("mediaVideo")
            else fragment.trackSendMessageEvent("mediaVideoCaption")
        } else {
            fragment.chatViewModel.sendImageFileMessage(file, path, safeCaption)
            // A gif is logged as "gif" whether or not it has a caption; only other images are
            // split by caption.
            if (file.getType() == "gif") fragment.trackSendMessageEvent("gif")
            else if (caption.isEmpty()) fragment.trackSendMessageEvent("mediaImage")
            else fragment.trackSendMessageEvent("mediaImageCaption")
        }
        // A null binding skips clearing the input without failing.
        fragment.binding?.chatInputView?.setText("")
        val channel = fragment.chatViewModel.channelLiveData.value?.data
        if (channel != null) {
            // Any other customType posts no channel event.
            when (channel.customType) {
                "community" -> fragment.chatTracker.trackChatCommunityPostImage(channel.channelUrl)
                "flight" -> fragment.chatTracker.trackChatFlightPostMessage(channel.channelUrl, "image")
                "conversation" -> fragment.chatTracker.trackChatConversationPostImage(channel.channelUrl)
            }
        }
    }

    private fun handleEmojiSelection(emoji: Emoji?, isCreateReaction: Boolean) {
        val chatChannel = fragment.chatViewModel.channelLiveData.value?.data
        // The reaction-create event is logged before the emoji check, so it is recorded even when
        // no reaction is applied.
        if (isCreateReaction) {
            fragment.trackEventOnEmojiSelect(true, null, chatChannel, false)
        }
        emoji?.let {
            // Without a selected message nothing is applied and the bottom sheet stays open.
            fragment.actionBottomSheetViewModel.selectedMessage?.let { message ->
                fragment.chatViewModel.addReactionFromMessage(message, it.id)
                // After the reaction, the recent emoji list is refreshed, the sheet is hidden and
                // the marked message is cleared, in that order.
                fragment.actionBottomSheetViewModel.getRecentEmojiData(
                    fragment.emojisData
                )
                fragment.actionBottomSheetViewModel.isShowBottomSheet(false)
                fragment.chatViewModel.clearMarkedMessage()
                fragment.trackEventOnEmojiSelect(
                    false,
                    emoji,
                    chatChannel,
                    false
                )
            }
        }
    }
}
