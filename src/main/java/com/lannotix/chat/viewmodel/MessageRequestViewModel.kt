/*
 * Loading and declining both fetch the invitations with the same query. Each posts its outcome, a
 * success or the error message, into one LiveData.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The message requests: conversations the user is invited to. */
class MessageRequestViewModel(private val chatManager: ChatManager) : ViewModel() {

    /** The pending invitations, as MessageRequestFragment lists them. */
    val invitationsLiveData = MutableLiveData<Resource<List<GroupChannel>>>()

    /**
     * Asks for the current user's conversation channels, filtered to invited-only, with their
     * members included.
     */
    private suspend fun getInvitations() = chatManager.getPrivateConversationsInvites(
        GetGroupChannelDto(
            customTypes = "conversation",
            userId = chatManager.getCurrentUserSsoID(),
            order = "latest_last_message",
            showEmpty = true,
            memberStateFilter = "invited_only",
            showMember = true
        )
    )

    fun loadInvitations() {
        // The loading state is set at once on the calling thread; the result is posted from IO.
        invitationsLiveData.value = Resource.loading()
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, e ->
            invitationsLiveData.postValue(Resource.error(message = e.message))
        }) {
            invitationsLiveData.postValue(Resource.success(getInvitations()))
        }
    }

    /** Declines every pending invitation, then lists those left; a failure stops at the invitation it reached. */
    fun declineAllInvitations() {
        // Never posts a loading state, so the screen keeps its current list until the result or an
        // error arrives.
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, e ->
            invitationsLiveData.postValue(Resource.error(message = e.message))
        }) {
            // Declines run one after another against a fresh fetch. The list is fetched again
            // afterwards, so the screen shows what the server still holds.
            getInvitations().forEach { chatManager.declineInvite(it) }
            invitationsLiveData.postValue(Resource.success(getInvitations()))
        }
    }
}
