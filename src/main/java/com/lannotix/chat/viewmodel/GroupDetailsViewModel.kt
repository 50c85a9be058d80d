/*
 * Runs group-admin changes and member removal on an IO coroutine and reports each result through a
 * single LiveData of Resource values, each tagged with a message constant. Admin updates post
 * loading, then success or error, while removal posts only the outcome. The member cap comes from
 * the channel's metadata once getMetaDataMemberCount has finished, and otherwise from a remote
 * flag. Failures are sent to crash reporting instead of being rethrown.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GroupDetailsViewModel(
    private val chatManager: ChatManager,
    private val crashlyticsHolder: CrashlyticsHolder,
    private val channelOperations: MutableLiveData<Resource<GroupChannel>> = MutableLiveData()
) : ViewModel() {

    /**
     * All three operations post to this one stream, so observers tell the results apart by the
     * message tag.
     */
    val channelOperationsLiveData: LiveData<Resource<GroupChannel>>
        get() = channelOperations

    companion object {
        /**
         * Both promoting and dismissing admins report this same tag, so an observer cannot tell
         * which of the two succeeded.
         */
        const val SUCCESS_ADMIN_UPDATE = "success_admin_update"
        const val ERROR_ADMIN_UPDATE = "error_admin_update"
        const val SUCCESS_REMOVE_USER_FROM_GRP = "success_remove_user_from_group"
        const val ERROR_REMOVE_USER_FROM_GRP = "error_remove_user_from_group"
        const val MAX_GROUP_MEMBERS_FLAG = "android_max_group_chat_members"
        private const val MAX_GROUP_CHAT_METADATA_KEY = "max_group_chat_members"
    }

    fun setUserAsAnAdmin(groupChannel: GroupChannel, user: List<String>) {
        viewModelScope().launch(DispatchersProvider.getIO()) {
            try {
                // postValue is used because this runs off the main thread; several posts made
                // before the main thread runs collapse to the latest one, so observers may never
                // see loading.
                channelOperations.postValue(Resource.loading())
                chatManager.makeUsersAnAdmin(groupChannel, user)
                channelOperations.postValue(Resource.success(null, SUCCESS_ADMIN_UPDATE))
            } catch (ex: Throwable) {
                crashlyticsHolder.logException(ex)
                channelOperations.postValue(Resource.error(null, ERROR_ADMIN_UPDATE))

            }
        }
    }

    fun dismissUserAsAnAdmin(groupChannel: GroupChannel, user: List<String>) {
        viewModelScope().launch(DispatchersProvider.getIO()) {
            try {
                channelOperations.postValue(Resource.loading())
                chatManager.removeUserAsAdmin(groupChannel, user)
                channelOperations.postValue(Resource.success(null, SUCCESS_ADMIN_UPDATE))
            } catch (ex: Throwable) {
                crashlyticsHolder.logException(ex)
                channelOperations.postValue(Resource.error(null, ERROR_ADMIN_UPDATE))

            }
        }
    }

    /**
     * When the metadata value is "50" this returns 50; when it is absent or not numeric, it
     * returns the flag's Long value, or 100 if the flag is unset. It stays null until the metadata
     * fetch finishes.
     */
    fun getMaximumGroupMembersCount(): Int {
        return memberCountMetaData ?: CoreManager.getLong(
            MAX_GROUP_MEMBERS_FLAG, 100
        ).toInt()
    }

    fun removeUserFromGroup(groupChannel: GroupChannel, userId: String) {
        viewModelScope().launch(DispatchersProvider.getIO()) {
            try {
                // Unlike the admin calls, removal posts no loading state first.
                chatManager.removeUserFromGroup(groupChannel, userId)
                channelOperations.postValue(Resource.success(null, SUCCESS_REMOVE_USER_FROM_GRP))
            } catch (ex: Throwable) {
                crashlyticsHolder.logException(ex)
                channelOperations.postValue(Resource.error(null, ERROR_REMOVE_USER_FROM_GRP))

            }
        }
    }

    // Member limit taken from the channel's metadata; when set it takes precedence over the remote config value
    var memberCountMetaData: Int? = null
    /**
     * Stores the parsed limit in memberCountMetaData and posts nothing, so callers cannot observe
     * when the fetch completes. A missing channel or key resets the override to null.
     */
    fun getMetaDataMemberCount(channelUrl: String) {

        // The try block catches only Exception, so this handler logs any other Throwable that
        // reaches the coroutine.
        viewModelScope().launch(
            context = DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        crashlyticsHolder.logException(throwable)
                    }
        ) {
            try {
                val groupChannel = chatManager.getGroupChannelByUrl(channelUrl)
                val metaCount = groupChannel?.metaData?.get(MAX_GROUP_CHAT_METADATA_KEY)
                memberCountMetaData = metaCount?.toIntOrNull()
            } catch (ex: Exception) {
                crashlyticsHolder.logException(ex)
            }
        }
    }


}
