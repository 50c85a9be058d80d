/*
 * A single Function1 whose behaviour is picked by the constructor's type code, so one class can
 * serve as several lambdas for ChatFragment. Each branch casts the incoming argument to the type
 * that branch expects and works only through the fragment's view models, launchers and helpers.
 * Branch 0 registers theme and wallpaper observers on a lifecycle owner, branch 1 handles an
 * attachment-menu key, branch 2 builds a view model, and the rest handle bottom-sheet actions,
 * profile opening and reaction removal. Every branch returns Unit except branch 2, which returns
 * the new view model.
 */
package chat.ui.callbacks

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.UserDetails
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.ChatFragmentDirections
import com.lannotix.chat.util.Utils
import com.lannotix.core.mvvm.Resource

/**
 * The type code is fixed at construction and picks the when-branch in invoke; a code outside 0 to
 * 4 falls to the else branch and expects an Emoji.
 */
class ChatFragmentCallback(private val fragment: ChatFragment, private val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // A null owner registers nothing, but any non-null argument that is not a
                // LifecycleOwner throws on the cast.
                val lifecycleOwner = p1 as LifecycleOwner?
                lifecycleOwner?.let {
                    // Each observer is bound to the given owner's lifecycle, so LiveData stops
                    // delivering to it once that owner is destroyed.
                    if (Utils.isChatThemeEnabled()) {
                        fragment.chatSettingsViewModel.selectedThemeData.observe(
                            it,
                            fragment.themeObserver
                        )
                    }

                    if (Utils.isChatWallpaperEnabled()) {
                        fragment.chatSettingsViewModel.channelWallpaperImmutableLiveData.observe(
                            it,
                            fragment.wallpaperObserver
                        )
                        // The wallpaper fetch uses the fragment's channel id as a string, and its
                        // result reaches the fragment through wallpaperObserver registered just
                        // above.
                        fragment.chatSettingsViewModel.getChannelSpecificChatWallpapers(fragment.channelId.toString())
                    }
                }
            }

            1 -> {
                val requestKey = p1 as String
                // The channel is null when there is no resource yet or the resource carries no
                // data; the tracking calls below receive that null as is.
                val channel = (fragment.chatViewModel.channelLiveData.value as Resource<GroupChannel?>?)?.data
                val status = fragment.chatInputStatus.value
                // The current input status is kept except that isFileUploading is cleared; with no
                // status yet, a default Status() is used. This reset runs before the key is
                // matched, so it also happens for keys not listed below.
                val newStatus = status?.copy(
                    baseMessage = status.baseMessage,
                    showSendButton = status.showSendButton,
                    isFileUploading = false
                ) ?: ChatInputView.Status()
                fragment.chatInputStatus.value = newStatus
                when (requestKey) {
                    "attachment_image" -> {
                        val request = PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageAndVideo
                        )
                        // The system photo picker is opened for images and videos together, and
                        // its result goes to imagePickerLauncher's callback.
                        fragment.imagePickerLauncher.launch(request)

                        fragment.trackPlusEvent(channel, "media")
                    }

                    "attachment_gif" -> {
                        fragment.trackPlusEvent(channel, "stickers")
                        fragment.findNavController()
                            .navigate(ChatFragmentDirections.actionShowGifsBottomSheet())
                    }

                    "attachment_gift" -> {
                        val channelId: String = fragment.chatFragmentArgs.channelId
                        fragment.chatAnalytics.trackChatSendGiftIconTap(channelId)
                        // When no bridge is set, no gift page opens, but the gift-icon tap above
                        // has already been tracked.
                        ChatFragment.bridge?.openGiftPage(fragment)
                    }

                    "attachment_transfer_point" -> {
                        fragment.trackPlusEvent(channel, "transferpoints")
                        fragment.openSendPointsDialog()
                    }

                }
            }

            2 -> {
                val extras = p1 as CreationExtras
                // Acts as a view model initializer: each call returns a new
                // CommunityListingViewModel built from fragment.dependency, and the creation
                // extras are not passed on.
                return CommunityListingViewModel(fragment.dependency)
            }

            3 -> {
                val p1 = p1 as String
                // postValue hands the action to LiveData, which delivers it on the main thread, so
                // this branch works from any thread.
                fragment.actionBottomSheetViewModel.selectedActionLiveData.postValue(
                    p1
                )
            }

            4 -> {
                val p1 = p1 as UserDetails
                // The sheet is hidden and the marked message cleared before navigation, so neither
                // remains on return to the chat.
                fragment.actionBottomSheetViewModel.isShowBottomSheet(false)
                fragment.chatViewModel.clearMarkedMessage()
                fragment.goToSocialProfileScreen(
                    p1.id,
                    p1.nickname
                )
            }


            else -> {

                val emoji = p1 as Emoji

                val channel = (fragment.chatViewModel.channelLiveData.value as Resource<GroupChannel?>?)?.data
                // With no selected message, no reaction is removed, yet the sheet still closes and
                // the removal event is still tracked.
                fragment.actionBottomSheetViewModel.selectedMessage?.let {
                    fragment.chatViewModel.removeReactionFromMessage(
                        it, emoji.id
                    )
                }
                fragment.actionBottomSheetViewModel.isShowBottomSheet(false)
                fragment.chatViewModel.clearMarkedMessage()

                // isRemove = true together with isToSendMessage = false marks this event as the
                // removal of an existing reaction.
                fragment.trackEventOnEmojiSelect(
                    isToSendMessage = false,
                    emoji = emoji,
                    channel = channel,
                    isRemove = true
                )
            }
        }
        return Unit
    }
}
