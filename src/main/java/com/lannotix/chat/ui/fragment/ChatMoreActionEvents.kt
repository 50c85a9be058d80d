/*
 * Maps the action id picked in the group chat's more-actions bottom sheet to a navigation, a
 * view-model call or a bridge call for the fragment's current channel; ids other than 1 to 7 fall
 * through and do nothing.
 */
package com.lannotix.chat.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionBottomSheetGroupChatDirections

/**
 * Handles the group chat "more actions" bottom sheet set up in ChatFragment.initUI.
 */
internal class ChatMoreActionEvents(
    private val fragment: ChatFragment
) : MoreActionBottomSheet.MoreActionBottomSheetEvents() {

    override fun onClickAction(item: ActionModel) {
        when (item.id) {
            1 -> {
                fragment.findNavController().navigate(
                    MoreActionBottomSheetGroupChatDirections.actionToNewChatMoreOptions(
                        fragment.channelId
                    )
                )
            }

            2 -> {
                // Reads the last channel the LiveData emitted; if none has loaded, the share
                // screen gets an empty URL.
                val channel = fragment.chatViewModel.channelLiveData.value?.data
                fragment.findNavController().navigate(
                    NavGraphChatDirections.actionToGroupChatShare(
                        channelUrl = channel?.channelUrl ?: ""
                    )
                )
            }

            3 -> {
                // channelId!! throws if the fragment has no channel id at this point.
                fragment.findNavController().navigate(
                    NavGraphChatDirections.actionChatFragmentToEditGroupDetails(
                        channelId = fragment.channelId!!,
                        scrollToName = true
                    )
                )
            }

            4 -> {
                fragment.chatViewModel.muteChannel()
            }

            5 -> {
                fragment.chatViewModel.unMuteChannel()
            }

            6 -> {
                // When the details panel is open and savedTextMessage is not empty, that value is
                // sent as the only user id to setUserAsAnAdmin for the loaded channel. If no
                // channel has loaded yet, this step is skipped.
                if (fragment.isDetailsOpen && fragment.savedTextMessage.isNotEmpty()) {
                    val userIdList = mutableListOf<String>()
                    userIdList.add(fragment.savedTextMessage)
                    fragment.chatViewModel.channelLiveData.value?.data?.let {
                        fragment.chatViewModel.setUserAsAnAdmin(
                            it,
                            userIdList.toMutableList()
                        )
                    }
                }

                // Leaving and navigating up happen whether or not the admin step ran.
                fragment.chatViewModel.leaveChannel()
                fragment.findNavController().navigateUp()
            }

            7 -> {
                // bridge is nullable; when it is null, id 7 has no effect.
                ChatFragment.bridge?.openChatSettings(
                    fragment,
                    fragment.channelId
                )
            }
        }
    }
}
