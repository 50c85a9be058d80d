/*
 * Loads one page of message search results and appends it to the search flow, then records the
 * next-page value or marks pagination as ended. Errors are written to the flow as an error
 * resource and logged.
 */
package com.lannotix.chat.viewmodel

import android.content.Context
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import kotlinx.coroutines.withContext

suspend fun searchMessagesByApi(
    context: Context,
    model: ChatViewModel,
    keyword: String
) {
    try {
        // An empty keyword returns at once and leaves all state unchanged.
        if (keyword.isNotEmpty().not()) return
        val response = withContext(DispatchersProvider.IO) {
            fetchSearchMessagesResponse(context, model, keyword)
        }
        val previousData = model._searchMessagesFlow.value.data ?: emptyList()
        val data = previousData + response.data
        if (response.data.isNotEmpty()) {
            model._searchMessagesFlow.value = Resource.success(data)
            // When next is null, toString() gives "null" here. The check below then replaces it
            // with "" and ends pagination.
            model._nextSearchedValueOnSearchMessage.value = response.next.toString()
        }
        if (response.next.isNullOrBlank()) {
            model._nextSearchedValueOnSearchMessage.value = ""
            model.lastSearchApiUrl = null
            model._isPaginationEndOnSearchMessage.value = true
        }
    } catch (ex: Throwable) {
        model._searchMessagesFlow.value = Resource.error(
            message = ex.message ?: "Unknown error"
        )
        model.crashlyticsHolder.logException(ex)
    }
}
