/*
 * Renders the community-channels block and then the visited-countries block in one top-aligned
 * column. The channels block switches on its load state. While loading it shows a loader. On
 * success it copies the channel list into the caller's state holder, sets hasChannels from that
 * list, and then picks the populated or empty view. On error it only clears hasChannels and draws
 * nothing. The countries block shows a loader while the profile loads, and otherwise shows a
 * read-only country list only when countries exist.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.lannotix.account.models.SocialProfileData
import com.lannotix.account.ui.socialprofile.loaders.CommunitySectionLoader
import com.lannotix.account.ui.socialprofile.loaders.VisitedCountriesLoader
import com.lannotix.core.ui.NestedScrollViewState
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.State

@Composable
internal fun CommunityChannelsSection(
    scrollViewState: NestedScrollViewState,
    communityChannelsData: CommunityChannelsData,
    communityChannelsListState: MutableState<List<com.lannotix.account.models.CommunityChannel>>,
    hasChannels: MutableState<Boolean>,
    onViewAllClick: () -> Unit,
    onChannelClick: (com.lannotix.account.models.CommunityChannel, Int, NestedScrollViewState) -> Unit,
    userProfileData: SocialProfileData,
    onVisitedCountryClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (communityChannelsData.state) {
            is com.lannotix.sso.account.models.State.Loading -> {
                CommunitySectionLoader()
            }
            is com.lannotix.sso.account.models.State.Success -> {
                // A null channel list counts as empty, so a success that carries no data shows the
                // empty view.
                val channels = communityChannelsData.communityChannels ?: emptyList()
                // The state is written only when the lists differ by structural equality, so an
                // equal list does not invalidate readers of the state on each recomposition.
                if (communityChannelsListState.value != channels) {
                    communityChannelsListState.value = channels
                }

                // The flag is set during composition from the list just synced, so callers holding
                // hasChannels see the outcome of this pass.
                hasChannels.value = communityChannelsListState.value.isNotEmpty()

                if (hasChannels.value) {
                    CommunityView(
                        onViewAllClick = onViewAllClick,
                        communityChannelsList = communityChannelsListState.value,
                        onChannelClick = onChannelClick
                    )
                }else {
                    EmptyCommunityView(
                        onViewAllClick = onViewAllClick,
                    )
                }
            }
            is com.lannotix.sso.account.models.State.Error -> {
                // The list state keeps whatever it held before; only the flag is reset.
                hasChannels.value = false
            }
            else -> {}
        }

        // Every state except Loading, including errors, falls through to the countries view, which
        // still needs a non-empty list before anything is drawn.
        when (userProfileData.state) {
            State.Loading -> {
                VisitedCountriesLoader()
            }
            else -> {

                val userCountriesVisited = userProfileData.userProfileInfo?.countriesVisited
                if (!userCountriesVisited.isNullOrEmpty()) {
                    VisitedCountriesView(
                        countries = userCountriesVisited,
                        onEditClick = onVisitedCountryClick,
                        isEditable = false,
                    )
                }
            }
        }


    }
}
