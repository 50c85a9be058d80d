/*
 * Handles taps on the all-communities list, with type 0 for a row tap and any other type for the
 * row's join button. A row tap on a private community that is not yet joined opens the bottom
 * sheet, and any other row tap opens the chat screen. The join button joins public communities
 * that are not full and flags the conversation lists; private ones open the bottom sheet.
 */
package chat.ui.callbacks

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.fragment.AllCommunitiesFragment
import com.lannotix.chat.ui.fragment.AllCommunitiesFragmentDirections
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.MessagesTabViewModel

class CommunityClickHandler(
    private val fragment: AllCommunitiesFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val channel = p1 as GroupChannel
                // Only an explicit false counts as private, so a null isPublic navigates to the
                // chat.
                val isPrivate = channel.isPublic == false
                if (isPrivate && !channel.isJoined()) {
                    fragment.communitiesViewModel.isShowBottomSheet(true)
                    fragment.analytics.trackEventOnTapOnJoinPrivateCommunityList(channel.channelUrl)
                } else {
                    fragment.communitiesViewModel.isShowBottomSheet(false)
                    fragment.analytics.trackEventOnTapOnJoinedCommunityFromList(
                        "community|" + channel.channelUrl,
                    )
                    fragment.findNavController().navigate(
                        if (Utils.isChatroomV6Enabled()) {
                            AllCommunitiesFragmentDirections.actionToChatV6(channel.channelUrl, channel)
                        } else {
                            AllCommunitiesFragmentDirections.actionToChat(channel.channelUrl, channel)
                        },
                    )
                }
            }
            else -> {
                val channel = p1 as GroupChannel
                // Here only an explicit true joins, and a null isPublic takes the private path.
                if (channel.isPublic == true) {
                    // A full channel, whose button reads full, is not joined.
                    if (channel.isFull == true) return
                    fragment.communitiesViewModel.joinCommunity(channel)
                    // Both static flags are set to true after the join call and are not cleared
                    // here.
                    MessagesTabViewModel.forceRefreshConversation = true
                    MainChatFragmentV2.shouldUpdateConversationList = true
                    fragment.analytics.trackJoinCommunityFromCommunitiesEvent(
                        channel.channelUrl + "|" + channel.name,
                    )
                } else {
                    fragment.analytics.trackEventOnTapOnJoinPrivateCommunityList(channel.channelUrl)
                    fragment.communitiesViewModel.isShowBottomSheet(true)
                }
            }
        }
    }
}
