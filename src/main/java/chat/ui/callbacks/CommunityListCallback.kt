/*
 * Serves the community list fragment as one callback whose role is set by `which`. Case 0 builds a
 * CommunityListingViewModel from the fragment's chat client manager. Case 1 handles a joined group
 * channel, and every other value records a search input. Only case 0 returns a usable value,
 * because the other cases return Unit.
 */
package chat.ui.callbacks

import com.lannotix.chat.R
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.fragment.CommunityListFragmentV2
import com.lannotix.core.utils.snack

class CommunityListCallback(
    val fragment: CommunityListFragmentV2,
    val which: Int
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? =
        when (which) {
            0 -> CommunityListingViewModel(fragment.chatClientManager)
            1 -> {
                // The data must be a GroupChannel here. Any other type throws ClassCastException.
                val groupChannel = data as GroupChannel

                // The channel is wrapped in the model GroupChannel, so isPublic, name and
                // channelUrl are read from the wrapper. A public channel shows a snackbar and logs
                // the URL and name joined by "|". A false or null isPublic logs the private-join
                // event.
                com.lannotix.chat.model.chat.cls.GroupChannel(groupChannel).apply {
                    if (isPublic == true) {
                        fragment.binding?.root?.snack(
                            fragment.getString(R.string.success_join_community_label, name),
                            -1,
                            R.color.color_4C4C50
                        )

                        // analytics join public community
                        fragment.chatAnalytics.trackJoinCommunityFromCommunitiesEvent("$channelUrl|$name")
                    } else {
                        // analytics join private community
                        fragment.chatAnalytics.trackEventOnTapOnJoinPrivateCommunityList(channelUrl)
                    }
                }
                Unit
            }
            else -> {
                // Null or non-string data throws at this cast.
                val str = data as String

                //analytics Search input in community list
                fragment.chatAnalytics.trackEventOnSearchInputCommunityList(str)
                Unit
            }
        }


}
