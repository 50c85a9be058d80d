/*
 * Fetches birthday details for the members of a list of channels and posts them as a success into
 * the view model's birthdayLiveData, using an empty list when any exception is thrown.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.getConversationMember
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource

internal class BirthdaysFetcher(private val model: MessagesTabViewModel, private val list: List<GroupChannel>) {
    suspend operator fun invoke() {
        val birthdayList = try {
            // Each channel yields one id, or an empty string when it has no conversation member,
            // so the id list keeps the channel list's size and order.
            val users = list.map { it.getConversationMember()?.userId ?: "" }
            model.chatLifeRepository.fetchBirthdayDetails(users)
        } catch (e: Exception) {
            emptyList()
        }

        model.birthdayLiveData.postValue(Resource.success(birthdayList))
    }
}
