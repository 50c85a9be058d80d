/*
 * Handles taps in the fragment's more-actions bottom sheet by mapping each action id to navigation
 * or a chat view model call. Ids 1 to 7 are handled, and any other id does nothing. Channel data
 * is read from the current value of channelLiveData, so it may be null if the channel is not
 * loaded yet.
 */
package com.lannotix.chat.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.core.ui.fregments.MoreActionBottomSheetGroupChatDirections

/** Callbacks for more actions bottom sheet. */
class ChatFragmentEvents(
    private val fragment: ChatFragmentV6,
) : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
    /**
     * The actions are chosen only by the numeric id on the ActionModel.
     */
    override fun onClickAction(item: ActionModel) {
        when (item.id) {
            // more chat options
            1 -> {
                fragment.findNavController().navigate(
                    MoreActionBottomSheetGroupChatDirections.actionToNewChatMoreOptions(fragment.channelId),
                )
            }

            // share the group
            2 -> {
                // When the channel or its url is not loaded yet, an empty url is passed to the
                // share screen.
                val channel = fragment.chatViewModel.channelLiveData.value?.data
                fragment.findNavController().navigate(
                    NavGraphChatDirections.actionToGroupChatShare(
                        channel?.channelUrl ?: "",
                    ),
                )
            }

            // edit group details
            3 -> {
                // Requires channelId to be set; a null value throws here.
                fragment.findNavController().navigate(
                    NavGraphChatDirections.actionChatFragmentToEditGroupDetails(
                        fragment.channelId!!,
                        true,
                    ),
                )
            }

            // Action 4 mutes the channel, and action 5 undoes it.
            4 -> {
                fragment.chatViewModel.muteChannel()
            }

            5 -> {
                fragment.chatViewModel.unMuteChannel()
            }

            // leave the group, handing admin rights over first when a target user is set
            6 -> {
                // Both the flag and a non-empty id are needed before anyone is made admin.
                if (fragment.hasTargetUser && fragment.targetUserId.isNotEmpty()) {
                    val userIds = mutableListOf<String>().apply { add(fragment.targetUserId) }
                    val channel = fragment.chatViewModel.channelLiveData.value?.data
                    // If channel data is not loaded, no admin is set, but the user still leaves.
                    channel?.let { fragment.chatViewModel.setUserAsAnAdmin(it, userIds.toMutableList()) }
                }
                // The admin call is made before leaving and navigating up, while the channel is
                // still current.
                fragment.chatViewModel.leaveChannel()
                fragment.findNavController().navigateUp()
            }

            // chat settings
            7 -> {
                // When the bridge is unset, the call is skipped and nothing happens.
                ChatFragmentV6.bridge?.openChatSettings(
                    fragment,
                    fragment.channelId,
                )
            }
        }
    }
}
