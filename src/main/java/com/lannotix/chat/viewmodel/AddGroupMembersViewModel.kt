/*
 * Creates and edits private group conversations and adds members to them, passing each network
 * step to ChatManager inside an IO coroutine. Creating a channel and adding members report through
 * one LiveData, and edits report through another. Each reports a loading resource and then a
 * success resource that carries the channel URL. getMetaDataMemberCount loads a member limit from
 * channel metadata, and addParticipantsIntoChannel reads it through getMaximumGroupMembersCount,
 * so the metadata load must finish first for the channel's own limit to apply. When a call throws,
 * the error is logged to Crashlytics and no further value is posted.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.ChannelPrivateGroupData
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.model.chat.cls.GroupChannelDto
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddGroupMembersViewModel(
    private val chatManager: ChatManager,
    private val privateGroupChannelMutableLiveData: MutableLiveData<Resource<ChannelPrivateGroupData>> = MutableLiveData(),
    private val editGroupChannelMutableLiveData: MutableLiveData<Resource<ChannelPrivateGroupData>> = MutableLiveData()
) : ViewModel() {

    /**
     * Holds the member limit parsed from channel metadata. It is null until getMetaDataMemberCount
     * finishes, and that method sets it back to null when the key is missing or is not an integer.
     */
    var memberCountMetaData: Int? = null

    val filePhotoUploadLiveData = MutableLiveData<Any?>()
    /**
     * Read-only view of the constructor's backing LiveData, shared by channel creation and by
     * adding participants.
     */
    val privateGroupChannelLiveData: LiveData<Resource<ChannelPrivateGroupData>>
        get() = privateGroupChannelMutableLiveData

    val editGroupChannelLiveData: LiveData<Resource<ChannelPrivateGroupData>>
        get() = editGroupChannelMutableLiveData

    fun createPrivateGroupConversationChannel(
        name: String,
        list: List<String>,
        operatorId: List<String>,
        photoFile: Any?
    ) {
        // This runs on the IO dispatcher, so every update uses postValue, because setValue may
        // only be called on the main thread.
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                privateGroupChannelMutableLiveData.postValue(Resource.loading())
                // coverUrl is filled only when photoFile is a String; any other photo type gets
                // an empty URL and is handed to chatManager separately.
                val newGroupChannelDto = GroupChannelDto(
                    name = name,
                    data = "",
                    userIds = list,
                    operatorIds = operatorId,
                    customType = "groupConversation",
                    isSuper = true,
                    isDistinct = true,
                    isPublic = false,
                    coverUrl = if (photoFile is String) photoFile else ""
                )

                // The returned channel supplies the URL for the success resource. If this call
                // throws, the catch only logs, and observers are left with the loading value.
                val channel = chatManager.createPrivateGroupConversationChannel(
                    photoFile = photoFile,
                    groupChannelDto = newGroupChannelDto
                )

                privateGroupChannelMutableLiveData.postValue(
                    Resource.success(
                        ChannelPrivateGroupData(
                            channel.channelUrl
                        )
                    )
                )
            } catch (e: Throwable) {
                CrashlyticsHolder.logException(e)
            }
        }
    }

    fun updatePrivateGroupConversationChannel(
        groupChannel: GroupChannel,
        name: String,
        desc: String,
        photoFile: Any?
    ) {
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                editGroupChannelMutableLiveData.postValue(Resource.loading())
                // Unlike creation, this DTO sets no user or operator IDs, and the description is
                // carried in the data field.
                val newGroupChannelDto = GroupChannelDto(
                    name = name,
                    data = desc,
                    customType = "groupConversation",
                    isSuper = true,
                    isDistinct = true,
                    isPublic = false,
                    coverUrl = if (photoFile is String) photoFile else ""
                )

                val channel = chatManager.updatePrivateGroupConversationChannel(
                    groupChannel = groupChannel,
                    photoFile = photoFile,
                    groupChannelDto = newGroupChannelDto
                )

                editGroupChannelMutableLiveData.postValue(
                    Resource.success(ChannelPrivateGroupData(channelUrl = channel.channelUrl))
                )
            } catch (e: Throwable) {
                CrashlyticsHolder.logException(e)
            }
        }
    }

    /**
     * Fetches the channel and reads "max_group_chat_members" from its metadata. For example, "50"
     * becomes 50, while "abc" or a missing key becomes null. The field is set asynchronously, so a
     * limit check made before this finishes still sees the previous value.
     */
    fun getMetaDataMemberCount(channelUrl: String) {
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                val groupChannel = chatManager.getGroupChannelByUrl(channelUrl)
                val metaData: Map<String, String>? = groupChannel.metaData
                val count = metaData?.get("max_group_chat_members")?.toIntOrNull()
                memberCountMetaData = count
            } catch (e: Throwable) {
                CrashlyticsHolder.logException(e)
            }
        }
    }

    /**
     * Uses the limit from channel metadata when there is one. Otherwise it reads the global config
     * value, which defaults to 100, and converts it from Long to Int.
     */
    fun getMaximumGroupMembersCount(): Int {
        return memberCountMetaData
            ?: CoreManager.getLong("android_max_group_chat_members", 100L).toInt()
    }

    fun addParticipantsIntoChannel(
        channelUrl: String,
        list: List<String>
    ) {
        // Only the size of the list passed in is compared with the limit. With no metadata and the
        // default of 100, a list of 101 IDs returns here without posting anything or calling the
        // manager.
        if (list.size > getMaximumGroupMembersCount()) return
        privateGroupChannelMutableLiveData.postValue(Resource.loading())
        viewModelScope.launch(DispatchersProvider.IO) {
            try {
                privateGroupChannelMutableLiveData.postValue(Resource.loading())
                chatManager.addParticipantsIntoChannel(
                    channelUrl,
                    list
                )
                privateGroupChannelMutableLiveData.postValue(
                    Resource.success(
                        ChannelPrivateGroupData(
                            channelUrl = channelUrl
                        )
                    )
                )
            } catch (ex: Exception) {
                // This catches Exception rather than Throwable, unlike the other methods, so an
                // Error is not handled here and goes to the coroutine's own exception handling.
                CrashlyticsHolder.logException(ex)
            }
        }
    }

    companion object

}
