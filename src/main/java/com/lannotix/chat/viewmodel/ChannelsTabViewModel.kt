/*
 * Loads broadcast group channels and a list of country chips, publishing each through its own
 * LiveData as a Resource for the UI to observe. Each fetch runs on the IO dispatcher, and a
 * failure is routed to that fetch's LiveData as an error. The chip state is shared by
 * fetchCountriesChips and onChipChecked, and whichever runs later copies the existing state, so
 * the selection and the chips list survive each other.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.ui.custom.ChannelsContainerView
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.mvvm.updateData
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChannelsTabViewModel(
    private val chatManager: ChatManager,
    private val chatLifeRepository: ChatLifeRepository,
    private val joinedChannelsLiveData: MutableLiveData<Resource<List<GroupChannel>>> = MutableLiveData(),
    private val channelsLiveData: MutableLiveData<Resource<List<GroupChannel>>> = MutableLiveData(),
    private val chipsLiveData: MutableLiveData<Resource<ChannelsContainerView.State>> = MutableLiveData()
) : ViewModel() {

    fun fetchChannelsWithCountryCodes(code: String) {
        // Any failure in this coroutine is posted as an error Resource carrying the throwable's
        // toString() as its message.
        viewModelScope().launch(context = DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            channelsLiveData.postValue(Resource.error(message = throwable.toString()))
        }) {
            // For code "de", this gives ["all", "de"], and the DTO below gets metadataValue
            // "all,de".
            val codes = listOf("all", code)
            // Channels are filtered by the "country" metadata key, matching "all" plus the given code
            val channelDto = GetGroupChannelDto(
                customTypes = "broadcast,broadcast_local",
                order = "name",
                showEmpty = true,
                showMember = true,
                limit = 99,
                metadataKey = "country",
                metadataValue = "all,$code"
            )
            val channels = chatManager.getChannelsWithCountryCodes(countryCodes = codes, getGroupChannelDto = channelDto)
            channelsLiveData.postValue(Resource.success(data = channels))
        }
    }

    fun fetchCountriesChips() {
        viewModelScope().launch(context = DispatchersProvider.IO + CoroutineExceptionHandler { _, _ ->
            chipsLiveData.toError()
        }) {
            // If a chip state already exists, for example because onChipChecked ran first, only
            // its chips are replaced and the earlier selection is kept. Otherwise, the first
            // country is preselected, or "" if the list is empty.
            val countries = chatLifeRepository.getCountries().toMutableList()
            val initId = if (countries.isEmpty()) "" else countries[0].id
            val state = chipsLiveData.value?.data?.copy(
                chips = countries
            ) ?: ChannelsContainerView.State(chips = countries, selectedChipId = initId)
            chipsLiveData.toSuccess(data = state)
        }
    }

    fun fetchJoinedChannels() {
        viewModelScope().launch(context = DispatchersProvider.IO + CoroutineExceptionHandler { _, _ ->
            joinedChannelsLiveData.toError()
        }) {
            // The current user's SSO id together with memberStateFilter "joined" limits the
            // results to channels that user has joined. The limit of 99 caps how many are
            // returned.
            val channelDto = GetGroupChannelDto(
                customTypes = "broadcast,broadcast_local",
                userId = chatManager.getCurrentUserSsoID(),
                order = "name",
                showEmpty = true,
                showMember = true,
                memberStateFilter = "joined",
                limit = 99
            )
            val channels = chatManager.getJoinedChannels(getGroupChannelDto = channelDto)
            joinedChannelsLiveData.postValue(Resource.success(data = channels))
        }

    }

    /**
     * These expose the mutable fields as read-only LiveData, so observers cannot post to them.
     */
    fun getChannelsImmutableLiveData(): LiveData<Resource<List<GroupChannel>>> = channelsLiveData
    fun getChipsImmutableLiveData(): LiveData<Resource<ChannelsContainerView.State>> = chipsLiveData
    fun getJoinedChannelsImmutableLiveData(): LiveData<Resource<List<GroupChannel>>> = joinedChannelsLiveData

    fun getSelectedChipId(): String {
        // Returns "" when no chip state has been set yet.
        return getChipsImmutableLiveData().value?.data?.selectedChipId ?: ""
    }

    fun onChipChecked(chipId: String) {
        // Before the chips have loaded, this builds a State holding only the selection, which a
        // later fetchCountriesChips then keeps.
        val state =
            chipsLiveData.value?.data?.copy(selectedChipId = chipId) ?: ChannelsContainerView.State(
                selectedChipId = chipId
            )
        chipsLiveData.updateData(data = state)
    }
}
