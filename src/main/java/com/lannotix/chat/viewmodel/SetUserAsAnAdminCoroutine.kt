/*
 * Makes the given users admins of a channel and reports the outcome on channelLiveData as a
 * success or error message key. Any Throwable is logged before the error is set.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toSuccess

internal suspend fun setUserAsAnAdminCoroutine(
    model: ChatViewModel,
    channel: GroupChannel,
    userIds: List<String>
) {
    try {
        model.chatManager.makeUsersAnAdmin(channel, userIds)
        model.channelLiveData.toSuccess(message = "success_admin_update")
    } catch (ex: Throwable) {
        model.crashlyticsHolder.logException(ex)
        model.channelLiveData.toError(message = "error_admin_update")
    }
}
