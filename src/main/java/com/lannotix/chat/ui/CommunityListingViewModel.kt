/*
 * Loads community group channels from the chat client and exposes them as a StateFlow of Loading,
 * Error or Success, alongside a Compose-held search query. fetchCommunityList and joinCommunity
 * both run in viewModelScope, send failures to ClientException.listener and set Error. Successful
 * results pass through partitionAndSort, so joined channels lead. The first-load flag decides
 * whether a fetch shows Loading again, letting callers refresh without blanking a shown list.
 */
package com.lannotix.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.chat.ChatHelper
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.models.GetGroupChannelDto
import com.lannotix.chat.models.GroupChannel
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CommunityListingViewModel(private val chatClientManager: ChatClientManager = ChatClientManager.getInstance()) :
    ViewModel() {
    private val mutableCommunityListState: MutableStateFlow<CommunityListState> = MutableStateFlow(CommunityListState.Loading)
    val communityListState: StateFlow<CommunityListState> = mutableCommunityListState.asStateFlow()

    private val mutableSearchQuery: MutableState<String> = mutableStateOf("")
    val searchQuery: State<String> = mutableSearchQuery

    /**
     * While true, fetchCommunityList sets Loading before each request; only
     * updateLoadingDataFirstTimeFlag changes it, so callers decide when it becomes false.
     */
    private val loadingDataFirstTimeFlag = mutableStateOf(true)

    fun updateSearchQuery(newQuery: String) {
        mutableSearchQuery.value = newQuery
    }

    /**
     * Joined channels come first, most recent activity first (last message time, else channel
     * creation time); unjoined ones follow by member count, largest first. Example: joined A (last
     * message at 5) and B (no message, created at 7) give B, A.
     */
    private fun partitionAndSort(list: List<GroupChannel>): List<GroupChannel> {
        val (joined, notJoined) = list.partition { it.isJoined() }

        val sortedJoined = joined.sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        val sortedNotJoined = notJoined.sortedByDescending { it.memberCount }

        return sortedJoined + sortedNotJoined
    }

    /**
     * Resets only the list state; the first-load flag keeps its value.
     */
    fun clearCommunityListState() {
        mutableCommunityListState.value = CommunityListState.Loading
    }
    fun updateLoadingDataFirstTimeFlag(newValue: Boolean) {
        loadingDataFirstTimeFlag.value = newValue
    }

    fun fetchCommunityList() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }) {
            if(loadingDataFirstTimeFlag.value)
                mutableCommunityListState.value = CommunityListState.Loading
            try {
                // Requests up to 99 channels of custom type "community", including empty ones.
                val communityList =
                    chatClientManager.getGroupChannelsV3(
                        GetGroupChannelDto(
                            customTypes = "community",
                            showEmpty = true,
                            limit = 99,
                        ),
                    ).await()

                mutableCommunityListState.value =
                    CommunityListState.Success(
                        partitionAndSort(communityList.toMutableList()),
                    )
            } catch (exception: Exception) {
                ClientException.listener(exception)

                mutableCommunityListState.value = CommunityListState.Error
            }
        }
    }

    /**
     * Joins by channel URL, then hands the returned channel and a predicate matching its
     * channelUrl to ChatHelper's replaceOrInsertItem on a copy of the list, and re-sorts the
     * result.
     */
    fun joinCommunity(groupChannel: GroupChannel) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> ClientException.listener(throwable) }) {
            try {
                val communityGroupChannel =
                    chatClientManager.joinChannel(channelUrl = groupChannel.channelUrl).await()
                val currentState = mutableCommunityListState.value
                // Only a loaded list is updated; in Loading or Error the joined channel is not
                // added to state.
                if (currentState is CommunityListState.Success) {
                    mutableCommunityListState.value =
                        CommunityListState.Success(
                            partitionAndSort(
                                ChatHelper.run {
                                    currentState.data.toMutableList().replaceOrInsertItem(
                                        communityGroupChannel,
                                    ) { it.channelUrl == communityGroupChannel.channelUrl }
                                },
                            ),
                        )
                }
            } catch (e: Throwable) {
                // Any failure here, including a failed join, replaces the whole shown list with
                // Error.
                ClientException.listener(e)
                mutableCommunityListState.value = CommunityListState.Error
            }
        }
    }

    companion object
}
