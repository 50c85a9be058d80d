/*
 * Applies values observed by the chat settings screen to its state, choosing by caseIndex. The
 * cases cover font choice text, mute status results, the loaded theme, the loaded wallpaper, the
 * mute toggle and, for any other index, the read receipt toggle. The theme and wallpaper cases
 * store ids and urls into fragment fields that ChatSettingsClickAction later passes to the theme
 * and wallpaper screens. The mute toggle case starts a mute or unmute through chatViewModel. Each
 * case casts value to its own type, so a caller passing the wrong type throws.
 */
package app.account

import com.lannotix.account.R
import com.lannotix.account.fragments.ChatSettingsFragment
import com.lannotix.chat.isMuted
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.model.chat.ChatWallpaperTable
import com.lannotix.chat.model.chat.FontFamily
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.core.mvvm.Resource

/**
 * Handles [ChatSettingsFragment] data and toggle callbacks, selected by [caseIndex].
 */
class ChatSettingsHandler(
    val fragment: ChatSettingsFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (caseIndex) {
            0 ->
        {
                // A null family or size is printed as the text null, so a missing size gives
                // "<family> , null".
                val (fontFamily, fontSize) = value as Pair<FontFamily?, FontSize?>
                fragment.descriptionText.value =
                    "${fontFamily?.name} , ${fontSize?.name}"
            }
            1 ->
        {
                val notificationStatus = value as Resource<GroupChannel>
                when (notificationStatus.status) {
                    Resource.Status.SUCCESS -> {
                        val message = notificationStatus.message
                        // Success messages from muting or unmuting only flag the conversation list
                        // for a refresh and leave the toggle alone. Any other success updates the
                        // toggle from the channel.
                        if (message == "success_mute" ||
                            message == "success_un_mute"
                        ) {
                            MessagesTabViewModel.forceRefreshConversation = true
                            MainChatFragmentV2.shouldUpdateConversationList = true
                        } else {
                            val data = notificationStatus.data
                            // The toggle becomes true only when data is non-null and isMuted is
                            // false. Null data sets it to false.
                            fragment.isNotificationMuted.value = data?.isMuted == false
                        }
                    }
                    // On error the toast is shown, and the toggle is still reset from whatever
                    // channel data came with the error. Other statuses change nothing.
                    Resource.Status.ERROR -> {
                        fragment.showToast(fragment.getString(R.string.error_msg))
                        val data = notificationStatus.data
                        fragment.isNotificationMuted.value = data?.isMuted == false
                    }
                    else -> Unit
                }
            }
            2 ->
        {
                val fontModel = value as ChatThemeTable?
                fragment.fontName.value = fragment.context?.getString(R.string.loading).toString()
                // Loading text is set first and replaced only when a theme arrives. A null theme
                // leaves the loading text, and channelName and channelUrl keep their previous
                // values.
                if (fontModel != null) {
                    fragment.channelName = fontModel.id
                    fragment.isChatFontEnabled.value = true
                    fragment.channelUrl = fontModel.bubbleColor
                    fragment.fontName.value = fontModel.title.toString()
                }
            }

            3 ->
        {
                val wallpaper = value as ChatWallpaperTable?
                fragment.nameText.value = fragment.context?.getString(R.string.loading).toString()
                // A null wallpaper leaves the loading text shown and isWallpaperEnabled untouched.
                // Otherwise the label shows the wallpaper id.
                if (wallpaper != null) {
                    fragment.isWallpaperEnabled.value = true
                    fragment.text = wallpaper.id
                    fragment.draftText = wallpaper.url.toString()
                    fragment.nameText.value = fragment.text
                }

            }
            4 ->
        {
                // true means the channel is currently muted, so the tap unmutes. false mutes.
                val isMuted = value as Boolean

                // channel is null when no Resource or no data is loaded, and then no analytics
                // event fires in either branch.
                val channel = (fragment.chatViewModel.channelLiveData.value
                    ?: null)?.data

                if (isMuted) {
                    fragment.chatViewModel.unMuteChannel()
                    // Unmute taps are tracked only for community and flight channels.
                    if (channel?.customType == "community")
                        fragment.chatAnalytics.trackChatCommunityUnmuteTap(
                            channel.channelUrl
                        )
                    else if (channel?.customType == "flight")
                        fragment.chatAnalytics.trackChatFlightUnMuteTap(channel.channelUrl)

                } else {
                    if (Utils.isChatSwipeOptionsEnabled()) {
                        // With swipe options on, the bottom sheet takes over and muteChannel is
                        // not called here. A null channelId is passed as an empty string.
                        fragment.showMuteNotificationBottomSheet(fragment.channelId ?: "")
                    } else fragment.chatViewModel.muteChannel()

                    // Mute taps are tracked on either mute path, and broadcast and broadcast_local
                    // share the broadcast event. Any other channel type is not tracked.
                    when (channel?.customType) {
                        "flight" ->
                            fragment.chatAnalytics.trackChatFlightMuteTap(
                                channel.channelUrl
                            )

                        "community" ->
                            fragment.chatAnalytics.trackChatCommunityMuteTap(
                                channel.channelUrl
                            )

                        "broadcast" ->
                            fragment.chatAnalytics.trackChatBroadcastMuteTap(
                                channel.channelUrl
                            )

                        "conversation" ->
                            fragment.chatAnalytics.trackChatConversationMuteTap(
                                channel.channelUrl
                            )
                        "broadcast_local" ->
                            fragment.chatAnalytics.trackChatBroadcastMuteTap(
                                channel.channelUrl
                            )
                    }

                }
            }
            else ->
        {
                val isReadReceiptEnabled = value as Boolean
                fragment.chatAnalytics.trackChatSettingsReadReceipt(isReadReceiptEnabled)

                // The new read receipt state is sent with null as the second argument.
                fragment.chatSettingsViewModel.updateChatSettings(
                    isChecked = isReadReceiptEnabled, null
                )
            }
        }
    }
}
