/*
 * Runs a message search through the chat manager, passing the keyword as the apiUrl along with app
 * version, locale, device model, platform and build number; any exception from the call reaches
 * the caller.
 */
package com.lannotix.chat.viewmodel

import android.content.Context
import android.os.Build
import com.lannotix.chat.models.SearchMessagesResponse
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.getAppVersionNameTrimmed

suspend fun fetchSearchMessagesResponse(
    context: Context,
    model: ChatViewModel,
    keyword: String
): SearchMessagesResponse {
    return model.chatManager.searchMessagesByAPI(
        apiUrl = keyword,
        appVersion = context.getAppVersionNameTrimmed(),
        locale = model.iPreferenceHelper.languageOrDefault,
        deviceModel = Build.MODEL,
        platform = "android",
        buildNumber = CoreManager.applicationVersion.toString(),
    )
}
