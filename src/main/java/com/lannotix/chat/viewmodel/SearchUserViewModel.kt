/*
 * Drives a user-search screen through one LiveData of Resource values, each holding a pair of
 * channel and user lists. getPrivateConversation fills only the channel side and
 * searchUserNicknameStartsWith fills only the user side. Both post loading and then success or
 * error from an IO coroutine. Because they share the same LiveData, whichever call posts last
 * decides what observers see.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.getConversationMember
import com.lannotix.chat.getDisplayName
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.User
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.launch

/**
 * The LiveData can be passed in, for example by a test, and otherwise a new one is created.
 */
class SearchUserViewModel(
    private val chatManager: ChatManager,
    private val userListMutableLiveData: MutableLiveData<Resource<Pair<List<GroupChannel>, List<User>>>> = MutableLiveData()
) : ViewModel() {

    /**
     * Suspends in the caller's coroutine and returns the chat manager's result unchanged, without
     * touching the LiveData.
     */
    suspend fun getExistingChannelUrl(receiver: String) =
        chatManager.checkWithPreviousConversationChannel(receiver)

    fun getPrivateConversation() {
        viewModelScope().launch(DispatchersProvider.getIO()) {
            userListMutableLiveData.postValue(Resource.loading())
            try {
                val ssoId = chatManager.getCurrentUserSsoID()
                val getGroupChannelDto = GetGroupChannelDto(
                    "conversation",
                    ssoId,
                    "latest_last_message",
                    true,
                    true,
                    "",
                    99
                )
                val result = chatManager.getAllPrivateConversations(getGroupChannelDto)
                // Keep joined channels with another member that has a nickname, sorted by display name
                val data = Pair(
                    result.toMutableList().filter {
                        // A channel whose members list is null counts as zero members and is
                        // dropped, as is a joined two-member channel whose other member has an
                        // empty nickname.
                        it.isJoined() && (it.members?.size ?: 0) > 1 && it.getConversationMember()?.nickname?.isNotEmpty() == true
                    }.sortedBy {
                        it.getDisplayName()
                    }, emptyList<User>()
                )
                userListMutableLiveData.postValue(Resource.success(data))

            } catch (e: Throwable) {
                // A missing exception message becomes an empty string here, while the search path
                // uses "ERROR".
                userListMutableLiveData.postValue(Resource.error(message = e.message ?: ""))
            }

        }
    }

    fun getUserListLiveData(): LiveData<Resource<Pair<List<GroupChannel>, List<User>>>> {
        return userListMutableLiveData
    }


    fun searchUserNicknameStartsWith(nickname: String) {
        // An empty query clears the list right away without a server call or a loading state.
        if (nickname.isEmpty()) {
            userListMutableLiveData.postValue(
                Resource.success(
                    Pair(
                        emptyList<GroupChannel>(),
                        emptyList<User>()
                    )
                )
            )
            return
        }
        viewModelScope().launch(DispatchersProvider.getIO()) {
            userListMutableLiveData.postValue(Resource.loading())
            try {
                // At most 99 results are requested and then filtered by prefix, so a query "an"
                // drops "Dan" and fewer than 99 may be shown.
                val data = chatManager.searchUsers(nickname, 99)

                // Only users whose nickname starts with the query, in any case, are kept
                userListMutableLiveData.postValue(
                    Resource.success(
                        Pair(
                            emptyList<GroupChannel>(),
                            data.filter { user ->
                                user.nickname.startsWith(nickname, ignoreCase = true)
                            }
                        )
                    )
                )
            } catch (e: Throwable) {
                userListMutableLiveData.postValue(Resource.error(message = e.message ?: "ERROR"))
            }
        }
    }

    fun userNickName(): String? {
        return chatManager.getCurrentNickName()
    }
}
