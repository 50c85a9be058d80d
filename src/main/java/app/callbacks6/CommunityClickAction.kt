/*
 * Acts as a no-argument click callback for a community entry in one of two modes. The mode is
 * fixed by which secondary constructor built it: 0 for the community click and 1 for the join
 * click. The two constructors differ only in parameter order, so argument order picks the mode.
 */
package app.callbacks6

import androidx.compose.runtime.MutableState
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.CommunityListingViewModel

 class CommunityClickAction private constructor(
    private val action: Int,
    private val channel: GroupChannel,
    private val joinPrompt: MutableState<Boolean>,
    private val navigation: ChatNavigation,
    private val viewModel: CommunityListingViewModel
) : () -> Unit {

    // Community click
    constructor(
        channel: GroupChannel,
        joinPrompt: MutableState<Boolean>,
        navigation: ChatNavigation,
        viewModel: CommunityListingViewModel
    ) : this(0, channel, joinPrompt, navigation, viewModel)

    // Join click
    constructor(
        navigation: ChatNavigation,
        channel: GroupChannel,
        viewModel: CommunityListingViewModel,
        joinPrompt: MutableState<Boolean>
    ) : this(1, channel, joinPrompt, navigation, viewModel)

    override fun invoke() {
        when (action) {
            0 -> {
                // isPublic is compared with false, so a channel whose isPublic is null never
                // raises the prompt here. Navigation runs either way.
                if (channel.isPublic == false && channel.isJoined() == false) {
                    joinPrompt.value = true
                }
                navigation.onCommunityClick(channel, viewModel.searchQuery.value)
            }

            else -> {
                navigation.onJoinClick(channel)
                // A null isPublic fails this true check and raises the prompt, unlike in mode 0.
                if (channel.isPublic == true) {
                    if (!channel.isJoined() && channel.isFull != true) {
                        // An already joined or full public channel triggers no join request.
                        viewModel.joinCommunity(channel)
                    }
                } else {
                    joinPrompt.value = true
                }
            }
        }
    }
}
