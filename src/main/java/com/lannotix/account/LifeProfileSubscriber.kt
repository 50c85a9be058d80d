/*
 * Pairs each emitted profile value with the current account's friends list, or an empty list when
 * absent, and publishes the pair to the mediator friends state.
 */
package com.lannotix.account

import androidx.lifecycle.asLiveData
import com.lannotix.sso.account.models.LifeProfileData
import kotlinx.coroutines.flow.FlowCollector

internal class LifeProfileSubscriber(private val viewModel: AccountViewModelV2
) : FlowCollector<LifeProfileData> {
    override suspend fun emit(value: LifeProfileData) {
        viewModel._mediatorFriendsDataState.value = Pair(
            viewModel.accountLiveDataFlow.asLiveData().value?.lifeProfile?.friendsList ?: ArrayList(),
            value
        )
    }
}
