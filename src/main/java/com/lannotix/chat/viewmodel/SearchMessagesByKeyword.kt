/*
 * Runs a keyword search over one channel's messages on the IO dispatcher and publishes the outcome
 * through the search flow, moving it from loading to success or error, and records the next-page
 * cursor and an end-of-pagination flag.
 */
package com.lannotix.chat.viewmodel

import android.content.Context
import android.os.Build
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.getAppVersionNameTrimmed
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.searchMessagesByKeyword(context: Context, searchKey: String, channelUrl: String) {
    // Old results are cleared and loading is published before the request, so observers don't keep
    // showing hits for a previous key.
    clearSearchList()
    _searchMessagesFlow.value = Resource.loading()
    val res = try {
        withContext(DispatchersProvider.io) {
            chatManager.searchMessagesByKeyword(
                channelUrl = channelUrl,
                messageKeyword = searchKey,  //Search Key
                appVersion = context.getAppVersionNameTrimmed(), //App version
                locale = iPreferenceHelper.languageOrDefault, //lang code
                deviceModel = Build.MODEL, //device model
                platform = "android",
                buildNumber = CoreManager.applicationVersion.toString()
            )
        }
    } catch (t: Throwable) {
        // A failed request publishes error, logs the throwable and returns early, leaving the
        // cursor and end flag unchanged.
        _searchMessagesFlow.value = Resource.error()
        crashlyticsHolder.logException(t)
        return
    }

    try {
        _searchMessagesFlow.value = Resource.success(res.data)
        _nextSearchedValueOnSearchMessage.value = res.next.toString()
        // A null or blank cursor marks the last page.
        _isPaginationEndOnSearchMessage.value = res.next.isNullOrBlank()
    } catch (t: Throwable) {
        _searchMessagesFlow.value = Resource.error()
        crashlyticsHolder.logException(t)
    }
}
