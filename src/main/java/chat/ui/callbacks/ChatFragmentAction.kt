/*
 * Runs one of a fixed set of actions on a ChatFragment, chosen by the actionId passed at
 * construction. Each invoke call either returns a value from the fragment (the channel id
 * argument, a string, the package manager) or performs side effects on the fragment's view models
 * and navigation and returns Unit. Several ids share identical bodies. Any id outside 0 to 18
 * falls to the default branch.
 */
package chat.ui.callbacks

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.chat.ui.dialog.ChatAlertDialogFragment
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.core.utils.NetWorkManager

/**
 * Implementing () -> Any? lets an instance stand in wherever a no-argument lambda is expected. The
 * result is Any? because branches return String?, PackageManager or Unit.
 */
class ChatFragmentAction(private val fragment: ChatFragment, private val actionId: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                // Yields null when the fragment has no arguments bundle or no "channel_id" entry.
                fragment.arguments?.getString("channel_id")
            }

            1 -> {
                        fragment.getString(R.string.follow)
            }

            2 -> {
                       // requireActivity throws IllegalStateException if the fragment is not
                       // attached to an activity.
                       fragment.requireActivity().packageManager
            }

            3 -> {
                  fragment.chatViewModel.fetchMessages()
                  Unit
            }

            4 -> {
                     fragment.chatInputStatus.let {
                        // Clears only baseMessage and keeps the other status fields. If no status
                        // was set yet, a default Status is posted instead. postValue applies the
                        // change later on the main thread.
                        it.postValue(it.value?.copy(baseMessage = null) ?: ChatInputView.Status())
                    }
                     Unit
            }

            5 -> {
                // The dialog appears only while the fragment has a context, and otherwise nothing
                // happens. Its message embeds maxFileSupport as text.
                fragment.context?.let {
                    ChatAlertDialogFragment.newInstance(
                        it.getString(R.string.chat_video_upload_error_title),
                        it.getString(
                            R.string.chat_video_upload_error_message,
                            fragment.maxFileSupport.toString()
                        ),
                        it.getString(R.string.try_again)
                    ).show(
                        fragment.childFragmentManager,
                        "ChatFileUploadDialogFragment"
                    )
                }
                Unit
            }

            6 -> {
                // Ids 6 and 7 behave identically: they show the group-full message, then leave the
                // screen by popping the back stack.
                val groupFullError = fragment.getString(R.string.group_is_full)
                fragment.showSnackBar(groupFullError)
                fragment.findNavController()
                    .popBackStack()
                Unit
            }
            7 -> {
                val groupFullError = fragment.getString(R.string.group_is_full)
                fragment.showSnackBar(groupFullError)
                fragment.findNavController()
                    .popBackStack()
                Unit
            }
            8 -> {
              fragment.checkUserChannelStatus()
              Unit
            }
            9 -> {
                fragment.allCommunitiesViewModel.isShowBottomSheet(false)
                Unit
            }
            10 -> {
                fragment.allCommunitiesViewModel.isShowBottomSheet(false)
                Unit
            }
            11 -> {
                fragment.allCommunitiesViewModel.isShowChannelDetails(false)
                fragment.findNavController()
                    .navigateUp()
                Unit
            }
            12 -> {
                fragment.checkUserChannelStatus()
                Unit
            }
            13 -> {
                // Observers tied to the view lifecycle are removed first, so later channel
                // emissions no longer reach this view once groupChannel is cleared.
                fragment.chatViewModel.channelLiveData.removeObservers(
                    fragment.viewLifecycleOwner
                )
                fragment.groupChannel = null
                fragment.allCommunitiesViewModel.isShowChannelDetails(
                    false
                )
                fragment.findNavController()
                    .navigateUp()
                Unit
            }
            14 -> {
                // Same as id 13 without removing observers. Here groupChannel is cleared after
                // navigating up.
                fragment.allCommunitiesViewModel.isShowChannelDetails(false)
                fragment.findNavController()
                    .navigateUp()
                fragment.groupChannel = null
                Unit
            }
            15 -> {
                // The UI is rebuilt only when the network is not disconnected. Otherwise the
                // branch does nothing.
                if (NetWorkManager.isDisconnected().not()) {
                    fragment.initUI()
                    fragment.showMessageView()
                }
                Unit
            }
            16 -> {
                fragment.findNavController()
                    .navigateUp()
                fragment.groupChannel = null
                Unit
            }
            17 -> {
               fragment.checkUserChannelStatus()
               Unit
            }
            18 -> {
                fragment.findNavController()
                    .navigateUp()
                fragment.groupChannel = null
                Unit
            }
            else -> {
                // Default for every unlisted id: hides the action bottom sheet and clears the
                // marked message.
                fragment.actionBottomSheetViewModel.isShowBottomSheet(false)
                fragment.chatViewModel.clearMarkedMessage()
                Unit
            }
        }
    }
}
