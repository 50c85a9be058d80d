package com.lannotix.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.util.Utils
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Shared by the activity and the chat screens: the unread count of the chat tab, the actions
 * handed to the channels screen and whether the conversations were fetched.
 */
class ChannelsViewModel(private val chatManager: ChatManager) : ViewModel() {
    /** Unread count of the chat tab; no value until a count is posted. */
    val countLiveData: MutableLiveData<Int> = MutableLiveData()

    /** An action for the channels screen (0 more options, 1 friends list), marked handled once done. */
    val actionsToChannelsFragmentLiveData: MutableLiveData<Resource<Int>> = MutableLiveData()

    /** True once the conversations were fetched; set back to false to fetch again. */
    val channelFetched: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The channels screen opens on its first page, and no caller moves it. */
    private val currentPagerIndex = 0

    /** The server count is fetched once, and again only after it is enabled. */
    private var fetchUnreadCount = true

    fun getCurrentPagerIndex(): Int = currentPagerIndex

    fun enableFetchingUnreadCount() {
        fetchUnreadCount = true
    }

    fun getUnreadChatTabMessagesCount() {
        if (!Utils.isUnreadChannelCountIndicatorEnabled() || !fetchUnreadCount) return
        fetchUnreadCount = false
        // A failed call leaves the count as it was and lets the next request try again.
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, _ -> fetchUnreadCount = true }) {
            countLiveData.postValue(chatManager.getUnreadChannelsCount().unreadCount)
        }
    }

    /** The unread count becomes the sum of the unread messages of the user's conversations. */
    fun getAllConversationChannels() {
        if (channelFetched.value == true) return
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, _ -> }) {
            val channels = chatManager.getAllPrivateConversations(
                GetGroupChannelDto(
                    customTypes = "conversation",
                    userId = chatManager.getCurrentUserSsoID(),
                    order = "latest_last_message",
                    showEmpty = true,
                    showMember = true
                )
            )
            countLiveData.postValue(channels.sumOf { it.unreadMessageCount ?: 0 })
            channelFetched.postValue(true)
        }
    }

    /** Nothing of the last user stays: the badge is cleared and both fetches run again. */
    fun onUserLogout() {
        fetchUnreadCount = true
        channelFetched.postValue(false)
        countLiveData.postValue(0)
    }
}
