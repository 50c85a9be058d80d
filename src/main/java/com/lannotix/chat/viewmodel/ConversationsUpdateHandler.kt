/*
 * Builds a new Conversations from the three lists of each received resource and posts it on the
 * view model's mediator as a success, then asks the view model for birthdays of the public
 * conversations.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.viewmodel.MessagesTabViewModel.Conversations
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toSuccess

// Republishes the received conversations and loads birthdays for the public ones.
class ConversationsUpdateHandler(val viewModel: MessagesTabViewModel) :
    (Resource<Conversations>) -> Unit {
    override fun invoke(it: Resource<Conversations>) {
        val data = it.data
        // A resource whose data is null posts nothing and loads no birthdays.
        if (data != null) {
            viewModel.mediator.postValue(
                viewModel.mediator.value.toSuccess(
                    Conversations(
                        publicConversations = data.publicConversations,
                        invitationList = data.invitationList,
                        supportConversations = data.supportConversations
                    )
                )
            )
            data.publicConversations?.run {
                viewModel.getBirthdays(this)
            }
        }
    }
}
