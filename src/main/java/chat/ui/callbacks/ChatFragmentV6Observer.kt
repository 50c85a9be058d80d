/*
 * Routes LiveData emissions to one of several fragment updates, chosen by the constructor's kind:
 * 0 sends a picked sticker and records it as recent, 1 passes recent emoji rows to the
 * bottom-sheet view model, 2 renders a message-list resource together with the one-on-one channel
 * status, 3 stores a fetched emoji response, and any other value rebuilds emoji collections from
 * stored rows. Each branch casts the untyped value to the type its kind expects and then works on
 * the fragment's view models, LiveData fields and helpers through with(fragment). The kind passed
 * in must match what the observed source emits.
 */
package chat.ui.callbacks

import androidx.lifecycle.Observer
import com.lannotix.chat.R
import com.lannotix.chat.isDeclined
import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.isLeft
import com.lannotix.chat.isReceiverInvited
import com.lannotix.chat.getDisplayName
import com.lannotix.chat.participantJoined
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import com.lannotix.chat.model.chat.emoji.EmojiListData
import com.lannotix.chat.model.chat.emoji.EmojisData
import com.lannotix.chat.model.chat.emoji.EmojisResponse
import com.lannotix.chat.model.chat.emoji.EmojisWithEmojiList
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.Sticker

/**
 * kind selects the branch in onChanged, and fragment supplies all the state and helpers the
 * branches read and write.
 */
class ChatFragmentV6Observer<T>(
    val fragment: ChatFragmentV6,
    val kind: Int
) : Observer<T> {
    override fun onChanged(it: T) {

        when (kind) {

            0 -> {

                val stickerResponse = it as Resource<Sticker?>
                with(fragment) {
                    // Tracking runs before the status check, so it fires for every emission,
                    // including loading and error, with a null id when data is absent.
                    trackAction("sticker|${stickerResponse.data?.stickerId}")
                    // The handled flag on the resource means a success value delivered again, such
                    // as to a new observer, sends the sticker only once.
                    if (stickerResponse.status == Resource.Status.SUCCESS && stickerResponse.isNotHandled()) {
                        stickerResponse.data?.url?.let { url ->
                            val extension = url.trim().substringAfterLast(".")
                            chatViewModel.sendSticker(
                                url,
                                "image/$extension"
                            )
                        }
                        // The sticker is saved as recent even when its url is null and nothing was
                        // sent.
                        stickersViewModel.saveNewStickerToRecent(stickerResponse.data)
                        stickerResponse.setHandled(true)
                    }
                }

            }

            1 -> {

                val mList = it as List<EmojiListData>
                with(fragment) {
                    try {
                        // Rows are mapped to Emoji in their original order; any exception is
                        // logged instead of propagating out of the observer.
                        chatActionBottomSheetViewModel().recentEmojiList(mList.map { Emoji(it.emojiId, it.name, it.tag, it.iconUrl) })
                    } catch (e: Exception) {
                        CrashlyticsHolder.logException(e)
                    }
                }
            }

            2 -> {

                val response = it as Resource<List<AbstractMessage>?>?
                with(fragment) {
                    // The channel is read once from the current LiveData value and may be null, in
                    // which case the null-safe checks below use their fallbacks.
                    val groupChannel = chatViewModel.channelLiveData.value?.data
                    try {
                        // A null emission only clears the loading flag.
                        if (response == null) {
                            isLoading.value = false
                            return@with
                        }
                        when (response.status) {
                            Resource.Status.LOADING -> {
                                isLoading.value = false
                            }
                            Resource.Status.ERROR -> {
                                isLoading.value = false
                                // For a group conversation the error is shown only when the
                                // channel is joined or absent, because the elvis treats a null
                                // channel as joined; otherwise the error goes through the handled
                                // check.
                                if (!groupChannel.isGroupConversation() || (groupChannel?.isJoined()
                                        ?: true)
                                ) {
                                    if (!response.isHandled) {
                                        showErrorMessage(response.message)
                                        response.setHandled(true)
                                    }
                                }
                            }
                            Resource.Status.SUCCESS -> {
                                isLoading.value = false
                                // Null data ends the branch after loading is cleared, leaving the
                                // message list and the status untouched.
                                val listMessages = response.data ?: return@with
                                val isOneOnOneConversation =
                                    groupChannel?.customType == "conversation"
                                val isInvitedReceiver =
                                    groupChannel?.isReceiverInvited() ?: false
                                val isLeftReceiver = groupChannel?.isLeft() ?: false
                                val isDeclinedReceiver = groupChannel?.isDeclined() ?: false

                                // Only entries that have a base message are kept, one per
                                // messageId (the first occurrence), and this count drives the
                                // invited-receiver checks below.
                                val listMessagesFiltered = listMessages.filter { it.baseMessage != null }.distinctBy { it.baseMessage?.messageId }
                                val dataSize = listMessagesFiltered.size
                                // Joined 1:1 chat whose other participant has not joined: show a left or waiting status
                                if (isOneOnOneConversation && (groupChannel?.isJoined() == true)
                                    && (groupChannel?.participantJoined() == false)
                                ) {
                                    // The first matching case wins: left, then declined, then
                                    // invited, and any other state falls back to the waiting
                                    // message.
                                    if (isLeftReceiver) {
                                        // The left-status message is shown only when a display
                                        // name is available; otherwise the status is left
                                        // unchanged.
                                        val chatLeftName = groupChannel.getDisplayName()
                                        if (chatLeftName != null) {
                                            isStatusActionVisible.value = false
                                            val message =
                                                getString(
                                                    R.string.chat_one_on_one_left,
                                                    chatLeftName
                                                )
                                            statusMessage.value = message
                                            isStatusMessageVisible.value = true
                                        }
                                    } else if (isDeclinedReceiver) {
                                        showStatusMessage(R.string.chat_wait_details)
                                    } else if (isInvitedReceiver && dataSize > 2) {
                                        showStatusMessage(R.string.chat_wait_details)
                                    } else if (isInvitedReceiver && dataSize <= 2) {
                                        isStatusMessageVisible.value = false
                                    } else {
                                        showStatusMessage(R.string.chat_wait_details)
                                    }
                                } else {
                                    // skipChannelStatusUpdate is one-shot: when set, this emission
                                    // hides the status instead of updating it, and the reset below
                                    // lets the next success update normally.
                                    if (!skipChannelStatusUpdate)
                                        groupChannel?.let { updateChannelStatus(it) }
                                    else
                                        isStatusMessageVisible.value = false

                                    skipChannelStatusUpdate = false
                                }
                                // Messages are ordered newest first, so distinctBy keeps the
                                // newest copy of each id. Entries without a base message are not
                                // dropped here and all share the null key, so at most one of them
                                // survives. Each base message is copied with the channel's
                                // customType.
                                val messageList =
                                    listMessages.sortedByDescending { message -> message.baseMessage?.createdAt }
                                        .distinctBy { it.baseMessage?.messageId }
                                        .map { message ->
                                            message.baseMessage?.let { abstractMessage ->
                                                message.copy(
                                                    baseMessage = abstractMessage.copy(customType = groupChannel?.customType)
                                                )
                                            } ?: message.copy()
                                        }
                                    submitMessages(
                                        messageList
                                    )
                                // A marked message is cleared only after the new list has been
                                // submitted.
                                if (chatViewModel.updatedAbstractMessage != null) {
                                    chatViewModel.clearMarkedMessage()
                                }
                            }
                            else -> {
                                isLoading.value = false
                            }
                        }

                    } catch (e: Throwable) {
                        CrashlyticsHolder.logException(e)
                    }
                }

            }

            3 -> {
                // On success the inner data goes both to the emojisData field and to
                // emojisDataState; the other statuses are ignored.
                val emojiResponse = it as com.lannotix.core.mvvm.Resource<EmojisResponse>
                with(fragment) {
                    try {
                        when (emojiResponse.status) {
                            Resource.Status.SUCCESS -> {
                                emojisData = emojiResponse.data?.data
                                emojisDataState.value = emojiResponse.data?.data
                            }

                            Resource.Status.ERROR -> {
                            }

                            Resource.Status.LOADING -> {
                            }

                            else -> {
                            }
                        }
                    } catch (e: Throwable) {
                        CrashlyticsHolder.logException(e)
                    }
                }
            }

            else -> {
                // An empty list is ignored, so the stored emoji data stays as it was.
                val emojiList = it as List<EmojisWithEmojiList>
                with(fragment) {
                    if (emojiList.isNotEmpty()) {
                        val updatedCollection = emojiList.map { data ->
                            EmojiCollection(
                                data.emojisTableData.id,
                                data.emojisTableData.name,
                                data.emojisTableData.iconUrl,
                                data.emojiList.map { emoji ->
                                    Emoji(
                                        emoji.emojiId,
                                        emoji.name,
                                        emoji.tag,
                                        emoji.iconUrl
                                    )
                                }
                            )
                        }
                        // The version comes from the first row only, and the rebuilt data replaces
                        // emojisData before it is passed on for the recent emojis.
                        emojisData = EmojisData(updatedCollection, emojiList[0].emojisTableData.version)
                        chatActionBottomSheetViewModel().getRecentEmojiData(emojisData)
                    }
                }
            }
        }
    }
}
