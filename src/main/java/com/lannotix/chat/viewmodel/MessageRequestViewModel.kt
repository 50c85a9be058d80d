package com.lannotix.chat.viewmodel

import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The message requests: conversations the user is invited to. */
class MessageRequestViewModel(private val chatManager: ChatManager) : ViewModel() {

    /** Declines every pending invitation; a failure stops at the invitation it reached. */
    fun declineAllInvitations() {
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, _ -> }) {
            val invitations = chatManager.getPrivateConversationsInvites(
                GetGroupChannelDto(
                    customTypes = "conversation",
                    userId = chatManager.getCurrentUserSsoID(),
                    order = "latest_last_message",
                    showEmpty = true,
                    memberStateFilter = "invited_only",
                    showMember = true
                )
            )
            invitations.forEach { chatManager.declineInvite(it) }
        }
    }
}
