/*
 * Collects account emissions into the view model's state flows. A non-null account moves the UI
 * state to success with fresh profile, subscription, shortcut and menu data, then triggers
 * follow-up loads. Every emission, including null, then republishes recommended posts, friends and
 * the friends/public-profile pair, and finally stores the account in accountFlow.
 */
package com.lannotix.account

import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.RecommendedPostItemData
import com.lannotix.sso.account.models.State
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AccountSubscriber(private val viewModel: AccountViewModelV2) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        if (value != null) {
            viewModel._accountUiState.update { state ->
                state.copy(
                    status = State.Success,
                    userDetails = viewModel.populateUserProfile(value.lifeProfile),
                    subscriptionModel = viewModel.populateSubscriptionData(value.lifeProfile),
                    shortcuts = viewModel.populateShortcutData(value.lifeProfile).toImmutableList(),
                    menuList = viewModel.setMenuList(value).toImmutableList(),
                    accounts = value.lifeProfile
                )
            }

            viewModel.getStaticItems()
            // Menu expansion state is seeded only while none exists, so later emissions do not
            // overwrite it.
            if (viewModel.expandedStatesMutable.value.isEmpty()) {
                viewModel.setMenuListState(value)
            }
            viewModel.getUserJoinedCommunities()
        }


        // A null account falls back to empty lists here, so recommended posts still report success
        // and the friends data is cleared.
        val recommendedPosts = value?.lifeProfile?.recommendedPosts?.data ?: listOf()
        viewModel.recommendedPostsMutable.update {
            RecommendedPostItemData(State.Success, recommendedPosts.toImmutableList())
        }

        val friendsList = value?.lifeProfile?.friendsList ?: ArrayList()
        viewModel.updateFriendList(friendsList)

        viewModel._mediatorFriendsDataState.value = Pair(
            value?.lifeProfile?.friendsList ?: ArrayList(),
            viewModel.socialPublicProfilesState.value
        )

        // Set last, after every derived state above has been updated.
        viewModel.accountFlow.value = value
    }
}
