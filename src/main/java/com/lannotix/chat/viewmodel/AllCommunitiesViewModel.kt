/*
 * Loads community group channels through ChatManager and publishes them as Resource states in one
 * LiveData, alongside two boolean StateFlows for sheet visibility and a separate channel list
 * flow. getCommunities and getUserJoinedCommunities each show loading only when no list is held
 * yet, check connectivity, fetch on the IO dispatcher, then post success or error to that same
 * LiveData, so whichever call finishes last decides its content. joinCommunity merges the joined
 * channel into the held list and re-sorts it. communityList is not linked to the LiveData and
 * changes only through direct writes or updateCommunities.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.chat.ChatHelper.replaceOrInsertItem
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.models.CommunityChannels
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AllCommunitiesViewModel(
    private val chatManager: ChatManager,
    private val networkManager: NetWorkManager,
    private val mutableLiveData: MutableLiveData<Resource<List<GroupChannel>>> = MutableLiveData()
) : ViewModel() {

    private val mutableShowBottomSheet = MutableStateFlow(false)
    val isShowBottomSheet: StateFlow<Boolean> = mutableShowBottomSheet

    private val mutableShowChannelDetails = MutableStateFlow(false)
    val isShowChannelDetails: StateFlow<Boolean> = mutableShowChannelDetails

    private val mutableCommunityList = MutableStateFlow<List<GroupChannel>>(emptyList())
    /**
     * Typed as MutableStateFlow, so callers can also assign it directly.
     */
    val communityList: MutableStateFlow<List<GroupChannel>> = mutableCommunityList

    val communitiesLivedata: LiveData<Resource<List<GroupChannel>>>
        get() = mutableLiveData

    fun isShowBottomSheet(isShowBottomSheet: Boolean) {
        mutableShowBottomSheet.value = isShowBottomSheet
    }

    fun isShowChannelDetails(isShowChannelDetails: Boolean) {
        mutableShowChannelDetails.value = isShowChannelDetails
    }


    // Joined channels first (latest activity first), then the others by member count.
    private fun partitionAndSort(list: List<GroupChannel>): List<GroupChannel> {
        // Example: joined A (last message at 5) and joined B (no last message, created at 9) give
        // B, A; unjoined C (3 members) and D (10) give D, C; result B, A, D, C.
        return list
            .partition { it.isJoined() }
            .let { (joined, notJoined) ->
                joined.sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt } +
                        notJoined.sortedByDescending { it.memberCount }
            }
    }

    fun getCommunities(communityChannels: Array<CommunityChannels>?) {
        // Loading is shown only when the held data is null, not a list, or empty, so a refresh
        // keeps the old list visible.
        if ((mutableLiveData.value?.data as? List<*>).isNullOrEmpty()) {
            mutableLiveData.toLoading()
        }
        viewModelScope().launch(DispatchersProvider.IO) {
            // When offline no request is made; the resource becomes a network error.
            if (networkManager.isDisconnected()) {
                mutableLiveData.toNetworkError()
                return@launch
            }
            try {
                // Requests community channels, including empty and frozen ones, capped at 99
                // results.
                val getCommunitiesChannels =
                    GetGroupChannelDto(
                        customTypes = CHANNEL_TYPE_COMMUNITY,
                        showEmpty = true,
                        showFrozen = true,
                        limit = 99
                    )

                // Sorting happens before filtering, and filter keeps that order.
                var communities =
                    partitionAndSort(chatManager.getAllCommunities(getCommunitiesChannels))
                // A null or empty array means no filter; otherwise only channels whose URL appears
                // in the array remain, e.g. URLs [u2] keep just the u2 channel.
                if (!communityChannels.isNullOrEmpty()) {
                    val filteredChannelsUrl = communityChannels.map { it.channelUrl }

                    communities = communities.filter {
                        filteredChannelsUrl.contains(it.channelUrl)
                    }
                }
                mutableLiveData.toSuccess(communities.toMutableList())
            } catch (th: Throwable) {
                mutableLiveData.toError()
            }
        }
    }

    fun getUserJoinedCommunities(userId: String?) {
        if ((mutableLiveData.value?.data as? List<*>).isNullOrEmpty()) {
            mutableLiveData.toLoading()
        }
        viewModelScope.launch(DispatchersProvider.IO) {
            if (networkManager.isDisconnected()) {
                mutableLiveData.toNetworkError()
                return@launch
            }
            try {
                // Null gives "", empty falls back to the current user's SSO ID (or "" if none),
                // anything else is used as given.
                val userID = when {
                    userId == null -> ""
                    userId.isEmpty() -> chatManager.getCurrentUserSsoID() ?: ""
                    else -> userId
                }
                val userJoinedCommunitiesDto = GetGroupChannelDto(
                    customTypes = CHANNEL_TYPE_COMMUNITY,
                    userId = userID,
                    order = "latest_last_message",
                    showEmpty = true,
                    showFrozen = true,
                    memberStateFilter = "joined",
                    limit = 99
                )

                // Not re-sorted here; order comes from the request's "latest_last_message"
                // setting.
                val myCommunities = chatManager.getJoinedCommunities(userJoinedCommunitiesDto)
                mutableLiveData.toSuccess(myCommunities.toMutableList())
            } catch (th: Exception) {
                mutableLiveData.toError()
            }
        }
    }

    fun joinCommunity(groupChannel: GroupChannel) {
        viewModelScope().launch(DispatchersProvider.IO) {
            if (networkManager.isDisconnected()) {
                mutableLiveData.toNetworkError()
                return@launch
            }
            try {
                val updatedChannel = chatManager.joinChannel(
                    groupChannel
                )
                // The channel replaces the entry with the same channelUrl or is inserted; with no
                // held data the list holds only this channel.
                val updatedList = mutableLiveData.value?.data
                    ?.replaceOrInsertItem(
                        updatedChannel
                    ) { it.channelUrl == updatedChannel.channelUrl }
                    ?: mutableListOf(updatedChannel) // Initialize the list with the new channel if null

                // postValue is used because this runs off the main thread; re-sorting moves the
                // newly joined channel into the joined group.
                mutableLiveData.postValue(Resource.success(partitionAndSort(updatedList)))
            } catch (th: Throwable) {
                // The message is a key string, not display text.
                mutableLiveData.toError(message = "error_joining_channel")
            }
        }
    }

    fun updateCommunities(communityListData: List<GroupChannel>) {
        mutableCommunityList.value = communityListData
    }

    companion object {
        private const val CHANNEL_TYPE_COMMUNITY = "community"
    }
}
