/*
 * Runs one of 21 parameterless chat-screen callbacks, picked by caseI, against the single
 * ChatFragmentV6 passed in the constructor. Each branch reads or changes that fragment's view
 * models, navigation controller or analytics. Case 3 returns the "channel_id" argument and case 4
 * returns the package manager. Every other branch runs only for its side effects and returns Unit.
 * The same instance always runs the same branch, so a caller needing a different action builds a
 * new object with another caseI.
 */
package chat.ui.callbacks

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.NavGraphChatDirections
import com.lannotix.chat.R
import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.ui.dialog.ChatAlertDialogFragment
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.chat.ui.fragment.ChatFragmentV6Directions
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.onBackPressed

/**
 * Parameterless callbacks of [ChatFragmentV6]; [caseI] selects which one runs.
 */
class ChatFragmentAction2(val chatFragment: ChatFragmentV6, val caseI: Int) : () -> Any? {

    /**
     * Any caseI not matched below, including negative values, falls through to the else branch,
     * which opens the gallery.
     */
    override fun invoke(): Any? {
        return when (caseI) {
            0 -> {
                chatFragment.showSnackBar(chatFragment.getString(R.string.group_is_full))
                // The snackbar is requested first, then the current destination is popped off the
                // navigation back stack; cases 0 and 1 do the same thing.
                chatFragment.findNavController().popBackStack()
                Unit
            }
            1 -> {
                chatFragment.showSnackBar(chatFragment.getString(R.string.group_is_full))
                chatFragment.findNavController().popBackStack()
                Unit
            }
            2 -> {
                // The context is null when the fragment is not attached, in which case no dialog
                // is shown and the branch still returns Unit; maxFileSupport is turned into a
                // string to fill the message's format argument.
                chatFragment.context?.let { safeContext ->
                    ChatAlertDialogFragment.newInstance(
                        safeContext.getString(R.string.chat_video_upload_error_title),
                        safeContext.getString(
                            R.string.chat_video_upload_error_message,
                            chatFragment.maxFileSupport.toString()
                        ),
                        safeContext.getString(R.string.try_again)
                    ).show(chatFragment.childFragmentManager, "ChatFileUploadDialogFragment")
                }
                Unit
            }
            // Gives null when the fragment has no arguments bundle or the key is absent.
            3 -> chatFragment.arguments?.getString("channel_id")
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            4 -> chatFragment.requireActivity().packageManager
            5 -> {
                // The channel is null until the LiveData holds a value with data, and the null is
                // passed on to the analytics call unchanged.
                val channel = chatFragment.chatViewModel.channelLiveData.value?.data
                chatFragment.trackAnalyticsOnPlusClick(channel, "transferpoints")
                chatFragment.navigateToTransferPointsFragment()
                Unit
            }
            6 -> {
                chatFragment.chatAnalytics.trackChatSendGiftIconTap(chatFragment.channelId)
                // bridge is nullable, so when it is unset only the analytics event is recorded.
                ChatFragmentV6.bridge?.openGiftPage(chatFragment)
                Unit
            }
            7 -> {
                val channel = chatFragment.chatViewModel.channelLiveData.value?.data
                chatFragment.trackAnalyticsOnPlusClick(channel, "stickers")
                chatFragment.findNavController().navigate(ChatFragmentV6Directions.actionShowGifsBottomSheet())
                Unit
            }
            8 -> {
                // With no channel data loaded, the tap does nothing.
                chatFragment.chatViewModel.channelLiveData.value?.data?.let { channelData ->
                    chatFragment.handleJoinCommunitiesClick(channelData)
                }
                Unit
            }
            9 -> {
                chatFragment.getAllCommunitiesViewModel().isShowChannelDetails(false)
                chatFragment.findNavController().navigateUp()
                // The event details are cleared only after navigating up, in both this branch and
                // the next.
                chatFragment.eventDetails = null
                Unit
            }
            10 -> {
                chatFragment.findNavController().navigateUp()
                chatFragment.eventDetails = null
                Unit
            }
            11 -> {
                // Hides the message-action sheet and then drops the marked message, the same pair
                // of steps other close paths use.
                chatFragment.chatActionBottomSheetViewModel().isShowBottomSheet(false)
                chatFragment.chatViewModel.clearMarkedMessage()
                Unit
            }
            12 -> {
                // Joining happens only while the network is connected; an offline tap does nothing
                // and gives no feedback here.
                if (!NetWorkManager.isDisconnected()) {
                    chatFragment.joinChannel()
                    chatFragment.hideCommunityDetails()
                }
                Unit
            }
            13 -> {
                chatFragment.goToPointTransactionHistoryScreen()
                Unit
            }
            14 -> {
                val channel = chatFragment.chatViewModel.channelLiveData.value?.data
                // A null channel or customType becomes the literal text "null" through toString.
                chatFragment.trackEventOnSearchIconClick(
                    channel?.customType.toString(),
                    chatFragment.channelId.toString()
                )
                Unit
            }
            15 -> {
                chatFragment.chatViewModel.clearSearchList()
                Unit
            }
            16 -> {
                chatFragment.onBackPressed()
                Unit
            }
            17 -> {
                chatFragment.chatViewModel.acceptInvitation()
                chatFragment.chatAnalytics.trackChatAcceptInviteTap()
                Unit
            }
            18 -> {
                chatFragment.chatViewModel.declineInvitation()
                chatFragment.chatAnalytics.trackChatDeclineInviteTap()
                Unit
            }
            19 -> {
                val channel = chatFragment.chatViewModel.channelLiveData.value?.data
                // isGroupConversation is an extension that accepts the nullable channel, so it
                // runs before the null check; the later channel != null smart-casts channel so
                // isJoined and channelUrl can be called.
                if (channel.isGroupConversation() && channel != null && channel.isJoined()) {
                    val channelUrl = channel.channelUrl
                    chatFragment.findNavController()
                        .navigate(ChatFragmentV6Directions.actionToGroupDetailsFragment(channelUrl))
                }
                Unit
            }
            20 -> {
                val channel = chatFragment.chatViewModel.channelLiveData.value?.data
                // Starts empty, so a custom type other than the two handled below opens the sheet
                // with no actions.
                var actions: MutableList<ActionModel> = ArrayList()
                val customType = channel?.customType
                if (customType == "groupConversation") {
                    val inviteViaLink = ActionModel(2, chatFragment.getString(R.string.invite_via_link))
                    val editGroupDetails = ActionModel(3, chatFragment.getString(R.string.edit_group_details))
                    val channelSettings = ActionModel(7, chatFragment.getString(R.string.channel_detail_settings))
                    val leaveGroup = ActionModel(6, chatFragment.getString(R.string.leave_group))
                    // Base order is invite (2), edit (3), settings (7), leave (6).
                    actions = mutableListOf(inviteViaLink, editGroupDetails, channelSettings, leaveGroup)
                    // Operators get "add new member" at the top. Everyone else loses invite (2)
                    // and edit (3).
                    if (chatFragment.chatViewModel.isCurrentUserIsOperator() == true) {
                        // An operator gets [1, 2, 3, 7, 6]; anyone else ends with [7, 6].
                        // isCurrentUserIsOperator is nullable, and null counts as non-operator.
                        actions.add(0, ActionModel(1, chatFragment.getString(R.string.add_new_member)))
                    } else {
                        actions.removeAll { it.id == 2 || it.id == 3 }
                    }
                } else if (customType == "system") {
                    actions = mutableListOf(ActionModel(7, chatFragment.getString(R.string.channel_detail_settings)))
                }
                val moreActionModel = MoreActionModel("", actions)
                chatFragment.findNavController()
                    .navigate(NavGraphChatDirections.actionToMoreActionBottomSheet(moreActionModel))
                Unit
            }
            else -> {
                // Reached for every caseI above 20 or below 0; the gallery opens before the
                // analytics event is sent.
                chatFragment.openGallery()
                val channel = chatFragment.chatViewModel.channelLiveData.value?.data
                chatFragment.trackAnalyticsOnPlusClick(channel, "media")
                Unit
            }
        }
    }

}
