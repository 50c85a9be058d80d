/*
 * Opens a private one-to-one conversation between the current user and id. It reports through
 * oneOnOneChannelLiveData as loading, then success or error. On success the channel is also posted
 * to channelLiveData.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.ChannelOneToOneData
import com.lannotix.chat.model.chat.cls.GroupChannelDto
import com.lannotix.core.mvvm.Resource

internal suspend fun ChatViewModel.runCreateOnOneChannelConversation(id: String, name: String) {
    try {
        oneOnOneChannelLiveData.postValue(Resource.loading())
        // The lookup runs before creation, so exist tells whether a conversation was already there
        // before this call.
        val previousChannel =
            chatManager.checkWithPreviousConversationChannel(id)
        // For example, current user "a1" and id "b2" give the name "a1 : b2".
        val channelName =
            chatManager.getCurrentUserSsoID() + " : " + id
        arrayListOf(
                chatManager.getCurrentUserSsoID(),
                id
            ).let {
                // Both users are members, but only the current user is made an operator.
                val users = arrayListOf(currentSsoUserId())
                val channelDto = GroupChannelDto(
                    name = channelName,
                    userIds = it,
                    operatorIds = users,
                    customType = "conversation",
                    isPublic = false,
                    isEphemeral = false,
                    isSuper = false,
                    isDistinct = true,
                    data = ""
                )
                chatManager.createPrivateConversationChannel(
                    id,
                    channelDto
                ).also {
                    channelLiveData.postValue(Resource.success(it))
                    oneOnOneChannelLiveData.postValue(
                        Resource.success(
                            ChannelOneToOneData(
                                channelUrl = it.channelUrl,
                                receiverId = id,
                                receiver = name,
                                exist = previousChannel.isNotEmpty(),
                                isJoined = it.isJoined()
                            )
                        )
                    )
                }
            }

    } catch (exception: Throwable) {
        // A null exception message is posted as an empty string.
        oneOnOneChannelLiveData.postValue(
            Resource.error(
                message = exception.message ?: ""
            )
        )
    }
}
