/*
 * Lays out the read-only body of another user's social profile as one white column that fills the
 * space it is given. The community section follows the state of the channel data, and the
 * visited-countries section follows the state of the profile data. Each section is chosen
 * separately, so one can show its loader while the other already shows content. Taps are passed up
 * through the callbacks, and the function keeps no state of its own.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lannotix.account.models.SocialProfileData
import com.lannotix.account.ui.socialprofile.loaders.CommunitySectionLoader
import com.lannotix.account.ui.socialprofile.loaders.VisitedCountriesLoader
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.State

/**
 * The body of another user's social profile: their communities, then the countries they visited,
 * read-only. The page hands in its sheet items and dark flag as state it keeps.
 */
@Composable
fun PublicSocialProfileContent(
    communityChannels: CommunityChannelsData,
    bottomSheetItems: MutableState<List<String>>,
    isDark: MutableState<Boolean>,
    onExploreCommunitiesClicked: () -> Unit,
    onCommunityItemClicked: (communityName: String, channelId: String, index: Int) -> Unit,
    socialProfileState: SocialProfileData,
    onCountriesSeeMoreClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Any State subclass other than Loading, Error and Success falls to the empty branch, and
        // then no community section is drawn.
        when (communityChannels.state) {
            is State.Loading -> CommunitySectionLoader()
            is State.Error -> EmptyCommunityView(onExploreCommunitiesClicked)
            is State.Success -> {
                val channels = communityChannels.communityChannels
                // A Success with a null or zero-length channel list shows the same empty view as
                // an Error does.
                if (channels.isNullOrEmpty()) {
                    EmptyCommunityView(onExploreCommunitiesClicked)
                } else {
                    CommunityView(onExploreCommunitiesClicked, channels, onCommunityItemClicked)
                }
            }

            else -> {}
        }
        // Every state except Loading, Error included, reaches the countries branch. That branch
        // draws nothing when the profile info or its countriesVisited list is null.
        if (socialProfileState.state == State.Loading)
            VisitedCountriesLoader()
        else
            socialProfileState.userProfileInfo?.countriesVisited?.let { countriesVisited ->
                VisitedCountriesView(countriesVisited, onCountriesSeeMoreClicked, isEditable = false)
            }
    }
}
