/*
 * Reacts to the action chosen in the chat message action sheet. Kind 0 works on a ChatFragment and
 * any other kind on a ChatFragmentV6, with the same handling in both except for how a reply is
 * started. Each recognised action string first hides the sheet and then does one thing: confirm a
 * delete in a bottom sheet, open the report dialog, copy the caption, start a reply, or share the
 * selected message as a bitmap, a file or plain text. Delete and report reset the selected action
 * to an empty string, while copy, close, reply and share clear the marked message instead. Report,
 * reply and share also send an analytics event chosen by the channel's customType.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.lannotix.chat.R
import com.lannotix.chat.getImageFromDataObject
import com.lannotix.chat.getTextCaption
import com.lannotix.chat.isImage
import com.lannotix.chat.isSticker
import com.lannotix.ui.chat.AlertDialogBottomSheet
import com.lannotix.chat.ui.dialog.ChatReportDialogFragment
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.snack
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * The emitted value must be a String or null, or the cast in onChanged throws. Null and unknown
 * strings, including the empty reset value, match no branch and do nothing.
 */
class MessageActionObserver(val fragment: BaseFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val aCore = CoreUtils
        when (kind) {
            0 -> {
                val fragment = (fragment as ChatFragment)
                // The channel is read once per emission. When the channel resource has no data,
                // channel is null and every analytics when below matches nothing.
                val channel = fragment.chatViewModel.channelLiveData.value?.data
                when (it as String?) {
                    "delete" -> {
                        // Every branch hides the action sheet before doing its own work.
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        val showDeleteDialog = AlertDialogBottomSheet.newInstance(
                            fragment.getString(R.string.delete_message),
                            fragment.getString(R.string.this_message_deleted)
                        )
                        // Unlike copy, close, reply and share, this branch does not call
                        // clearMarkedMessage, so the marked message is still set when the
                        // confirmation sheet opens.
                        showDeleteDialog.setListener(fragment.deleteDialogListener)
                        // The postValue of an empty string below replaces delete with a value no
                        // branch matches, so an observer that later receives the latest value does
                        // not reopen this sheet. postValue delivers on the main thread after the
                        // current call returns.
                        showDeleteDialog.show(fragment.childFragmentManager, "DeleteMessageDialog")

                        // Reset
                        fragment.chatActionBottomSheetViewModel.selectedActionLiveData.postValue("")
                    }
                    "report" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // The report dialog hands what the user submits to the fragment's
                        // submitReport.
                        ChatReportDialogFragment()
                            .setListener(fragment::submitReport)
                            .show(fragment.childFragmentManager, "ReportMessage")
                        // Reset
                        fragment.chatActionBottomSheetViewModel.selectedActionLiveData.postValue("")
                        // customType can only be non-null when channel is non-null, so each
                        // channel!! here cannot fail. Other types, such as broadcast, send no
                        // report event.
                        when (channel?.customType) {
                            "community" -> fragment.chatAnalytics.trackChatReportMessageTap(
                                channel!!.channelUrl
                            )
                            "flight" -> fragment.chatAnalytics.trackChatFlightReportMessageTap(
                                channel!!.channelUrl
                            )
                            "conversation" -> fragment.chatAnalytics.trackChatReportConversationMessageTap(
                                channel!!.channelUrl
                            )
                        }
                    }
                    "copy" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // When the selection or its caption is null, nothing is copied and no
                        // snackbar shows, but the mark is still cleared below.
                        fragment.chatViewModel.selectedMessage?.baseMessage?.getTextCaption()?.let { it ->
                            aCore.copyMessage(fragment.requireActivity(), it)
                            // If binding is null, the text is still copied but no snackbar
                            // appears.
                            fragment.binding?.root?.snack(
                                fragment.getString(R.string.messages_copied),
                                -1,
                                R.color.color_4C4C50
                            )
                        }
                        fragment.chatViewModel.clearMarkedMessage()
                    }
                    "close" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        fragment.chatViewModel.clearMarkedMessage()
                    }
                    "reply" -> {
                        // Dismiss
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // The flag is set even when no message is selected, in which case no reply
                        // is attached.
                        fragment.pendingBackNavigation = true
                        fragment.chatViewModel.selectedMessage?.baseMessage?.let {
                            // The reply is attached before clearMarkedMessage runs, so the
                            // selected message is read while it is still set.
                            fragment.setReplyMessage(it)
                        }
                        fragment.chatViewModel.clearMarkedMessage()
                        // Reply events follow the same customType rule as report: only community,
                        // flight and conversation channels are tracked.
                        when (channel?.customType) {
                            "community" -> fragment.chatAnalytics.trackChatReplyMessageTap(
                                channel!!.channelUrl
                            )
                            "flight" -> fragment.chatAnalytics.trackChatFlightReplyMessageTap(
                                channel!!.channelUrl
                            )
                            "conversation" -> fragment.chatAnalytics.trackChatReplyConversationMessageTap(
                                channel!!.channelUrl
                            )
                        }
                    }
                    "share" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // Despite its name, url holds the whole selected message. A null selection
                        // shares nothing, but the mark is still cleared and the analytics event
                        // still sent.
                        val url = fragment.chatViewModel.selectedMessage?.baseMessage
                        url?.let {

                            // The cases are tried in order: image, sticker, admin message whose
                            // data object yields an image, then text.
                            when {
                                it.isImage() -> {
                                    // An image message without a file URL shares nothing; it does
                                    // not fall back to sharing text.
                                    it.fileData?.url?.let { imageUrl ->
                                        Glide.with(fragment)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .into(object : CustomTarget<Bitmap>() {
                                                // Glide calls this on the main thread once the
                                                // bitmap is decoded, which is after
                                                // clearMarkedMessage below has run. The message was
                                                // captured before that, so clearing does not affect
                                                // the share. The request is bound to the fragment,
                                                // so if the fragment is destroyed first, this never
                                                // fires.
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    aCore.shareImageInChat(
                                                        fragment.requireActivity(),
                                                        resource
                                                    )
                                                }

                                                // This is empty because the bitmap is used only
                                                // inside onResourceReady and no reference to it is
                                                // kept.
                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })
                                    }

                                }
                                // Stickers are fetched with asFile rather than decoded to a
                                // Bitmap, so shareGIFFileInChat receives the downloaded file
                                // itself.
                                it.isSticker() -> {
                                    it.fileData?.url?.let { stickerUrl ->
                                        Glide.with(fragment)
                                            .asFile()
                                            .load(stickerUrl)
                                            .into(object : CustomTarget<File>() {
                                                override fun onResourceReady(
                                                    resource: File,
                                                    transition: Transition<in File>?
                                                ) {
                                                    aCore.shareGIFFileInChat(
                                                        fragment.requireActivity(),
                                                        resource
                                                    )
                                                }

                                                // There is nothing to release, since the file is
                                                // only passed on inside onResourceReady.
                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })
                                    }
                                }
                                // getImageFromDataObject is evaluated once as the guard and again
                                // inside. Admin messages whose data object yields no image skip
                                // this case and share their text.
                                it.isAdminMessage() && it.getImageFromDataObject() != null -> {
                                    it.getImageFromDataObject()?.let { imageUrl ->
                                        Glide.with(fragment)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .into(object : CustomTarget<Bitmap>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    aCore.shareImageInChat(
                                                        fragment.requireActivity(),
                                                        resource
                                                    )
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })
                                    }
                                }
                                else -> {
                                    // A null messageText shares an empty string.
                                    ShareUtils.shareText(
                                        fragment.requireActivity(),
                                        it.messageText ?: ""
                                    )
                                }
                            }
                        }
                        // This runs right after a Glide load starts, not when it finishes.
                        fragment.chatViewModel.clearMarkedMessage()
                        // Only share also tracks broadcast and broadcast_local channels, using one
                        // event for both.
                        when (channel?.customType) {
                            "community" -> fragment.chatAnalytics.trackChatShareMessageTap(
                                channel!!.channelUrl
                            )
                            "flight" -> fragment.chatAnalytics.trackChatFlightShareMessage(
                                channel!!.channelUrl
                            )
                            "conversation" -> fragment.chatAnalytics.trackChatShareConversationMessageTap(
                                channel!!.channelUrl
                            )
                            "broadcast", "broadcast_local" -> fragment.chatAnalytics.trackChatShareBroadcastMessageTap(
                                channel!!.channelUrl
                            )
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 lands here, so fragment must be a ChatFragmentV6 for every
                // such kind.
                val fragment = (fragment as ChatFragmentV6)
                // As in the ChatFragment branch, a channel resource without data leaves channel
                // null and suppresses the analytics below.
                val channel = fragment.chatViewModel.channelLiveData.value?.data
                when (it as String?) {
                    "delete" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        val showDeleteDialog = AlertDialogBottomSheet.newInstance(
                            fragment.getString(R.string.delete_message),
                            fragment.getString(R.string.this_message_deleted)
                        )
                        // The confirmation flow matches the ChatFragment branch but uses
                        // ChatFragmentV6's deleteDialogListener; the marked message is again left
                        // set.
                        showDeleteDialog.setListener(fragment.deleteDialogListener)
                        showDeleteDialog.show(fragment.childFragmentManager, "DeleteMessageDialog")

                        // Reset
                        fragment.chatActionBottomSheetViewModel.selectedActionLiveData.postValue("")
                    }
                    "report" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // The empty action is posted after the dialog is shown, so a later replay
                        // of the latest value does not reopen it.
                        ChatReportDialogFragment()
                            .setListener(fragment::submitReport)
                            .show(fragment.childFragmentManager, "ReportMessage")
                        // Reset
                        fragment.chatActionBottomSheetViewModel.selectedActionLiveData.postValue("")
                        // channel!! cannot fail here, because a matching customType implies a
                        // non-null channel.
                        when (channel?.customType) {
                            "community" -> fragment.chatAnalytics.trackChatReportMessageTap(
                                channel!!.channelUrl
                            )
                            "flight" -> fragment.chatAnalytics.trackChatFlightReportMessageTap(
                                channel!!.channelUrl
                            )
                            "conversation" -> fragment.chatAnalytics.trackChatReportConversationMessageTap(
                                channel!!.channelUrl
                            )
                        }
                    }
                    "copy" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // A null caption skips both the copy and the snackbar, but the mark is
                        // still cleared.
                        fragment.chatViewModel.selectedMessage?.baseMessage?.getTextCaption()?.let { it ->
                            aCore.copyMessage(fragment.requireActivity(), it)
                            fragment.binding?.root?.snack(
                                fragment.getString(R.string.messages_copied),
                                -1,
                                R.color.color_4C4C50
                            )
                        }
                        // The mark is cleared whether or not anything was copied.
                        fragment.chatViewModel.clearMarkedMessage()
                    }
                    "close" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        fragment.chatViewModel.clearMarkedMessage()
                    }
                    "reply" -> {
                        // Dismiss
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // Reply differs from the ChatFragment branch: it sets replyPending and
                        // publishes the message through replyMessageLiveData instead of calling a
                        // setter. Assigning value is synchronous and must happen on the main
                        // thread, where LiveData observers run.
                        fragment.replyPending = true
                        fragment.chatViewModel.selectedMessage?.baseMessage?.let {
                            // The message is published before clearMarkedMessage, while the
                            // selection is still set; with no selection, the LiveData keeps its
                            // old value.
                            fragment.replyMessageLiveData.value = it
                        }
                        fragment.chatViewModel.clearMarkedMessage()
                        // Reply events are tracked only for community, flight and conversation
                        // channels.
                        when (channel?.customType) {
                            "community" -> fragment.chatAnalytics.trackChatReplyMessageTap(
                                channel!!.channelUrl
                            )
                            "flight" -> fragment.chatAnalytics.trackChatFlightReplyMessageTap(
                                channel!!.channelUrl
                            )
                            "conversation" -> fragment.chatAnalytics.trackChatReplyConversationMessageTap(
                                channel!!.channelUrl
                            )
                        }
                    }
                    "share" -> {
                        fragment.chatActionBottomSheetViewModel.isShowBottomSheet(false)
                        // A null selection skips sharing but still reaches clearMarkedMessage and
                        // the analytics below.
                        val url = fragment.chatViewModel.selectedMessage?.baseMessage
                        url?.let {

                            when {
                                // The cases are tried in the same order as the ChatFragment
                                // branch: image first, then sticker, then admin image, then text.
                                it.isImage() -> {
                                    it.fileData?.url?.let { imageUrl ->
                                        Glide.with(fragment)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .into(object : CustomTarget<Bitmap>() {
                                                // This fires on the main thread after the bitmap
                                                // loads; the message was captured before the mark is
                                                // cleared, so the share is unaffected.
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    aCore.shareImageInChat(
                                                        fragment.requireActivity(),
                                                        resource
                                                    )
                                                }

                                                // No bitmap reference is kept outside the callback,
                                                // so there is nothing to clear.
                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })
                                    }

                                }
                                // An image message is never tested as a sticker, because the image
                                // case is checked first.
                                it.isSticker() -> {
                                    it.fileData?.url?.let { stickerUrl ->
                                        Glide.with(fragment)
                                            .asFile()
                                            .load(stickerUrl)
                                            .into(object : CustomTarget<File>() {
                                                override fun onResourceReady(
                                                    resource: File,
                                                    transition: Transition<in File>?
                                                ) {
                                                    // The downloaded file goes straight to
                                                    // shareGIFFileInChat without decoding.
                                                    aCore.shareGIFFileInChat(
                                                        fragment.requireActivity(),
                                                        resource
                                                    )
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })
                                    }
                                }
                                // Only admin messages whose data object yields an image URL are
                                // shared as a bitmap; the rest fall through to text.
                                it.isAdminMessage() && it.getImageFromDataObject() != null -> {
                                    it.getImageFromDataObject()?.let { imageUrl ->
                                        Glide.with(fragment)
                                            .asBitmap()
                                            .load(imageUrl)
                                            .into(object : CustomTarget<Bitmap>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    aCore.shareImageInChat(
                                                        fragment.requireActivity(),
                                                        resource
                                                    )
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {

                                                }
                                            })
                                    }
                                }
                                else -> {
                                    // Messages matching no earlier case share their messageText,
                                    // or an empty string when it is null.
                                    ShareUtils.shareText(
                                        fragment.requireActivity(),
                                        it.messageText ?: ""
                                    )
                                }
                            }
                        }
                        // The mark is cleared immediately, even while a Glide load is still in
                        // flight.
                        fragment.chatViewModel.clearMarkedMessage()
                        // As in the ChatFragment branch, share alone logs broadcast and
                        // broadcast_local channels, both with the same event.
                        when (channel?.customType) {
                            "community" -> fragment.chatAnalytics.trackChatShareMessageTap(
                                channel!!.channelUrl
                            )
                            "flight" -> fragment.chatAnalytics.trackChatFlightShareMessage(
                                channel!!.channelUrl
                            )
                            "conversation" -> fragment.chatAnalytics.trackChatShareConversationMessageTap(
                                channel!!.channelUrl
                            )
                            "broadcast", "broadcast_local" -> fragment.chatAnalytics.trackChatShareBroadcastMessageTap(
                                channel!!.channelUrl
                            )
                        }
                    }
                }
            }
        }
    }
}
