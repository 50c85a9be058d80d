/*
 * Fetches the next page of channels with the fragment's page token, maps each returned item to
 * landing-page display data with a formatted date, and appends only items whose id is not already
 * shown. The token is removed from pendingIds after the call, whether it succeeds or fails. An
 * empty page clears the token and sets isLoading to true. A failure restores the token so the same
 * page can be requested again, and cancellation is rethrown.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.lannotix.chat.ui.compose.ChatLandingPageView
import com.lannotix.core.utils.DateUtils
import kotlin.coroutines.cancellation.CancellationException

private class LoadMoreChannelsLambda(
    private val fragment: MainChatFragmentV2,
    private val pendingIds: SnapshotStateList<String>,
    private val channelItems: MutableState<List<ChatLandingPageView.ItemAvatarHeaderSubTextData>>
) {
    suspend operator fun invoke() {
        val currentToken = fragment.nextPageToken
        try {
            val response = fragment.messagesTabViewModel.loadMoreChannelData(currentToken)

            pendingIds.remove(currentToken)

            fragment.nextPageToken = response.next ?: ""

            val mappedMoreList = (response.data ?: emptyList()).map { item ->
                val formattedRightText = item.rightText?.let { rightTextTimestamp ->
                    fragment.activity?.applicationContext?.let { context ->
                        try {
                            // rightText is read as a numeric timestamp, and a non-numeric value
                            // makes toLong throw, which gives an empty string. With no activity,
                            // or a null rightText, the value is null instead.
                            DateUtils.getChannelDisplayDate(context, rightTextTimestamp.toLong())
                        } catch (e: Exception) {
                            ""
                        }
                    }
                }
                ChatLandingPageView.ItemAvatarHeaderSubTextData(
                    item.id, item.avatarUrl, item.headerText, item.subText,
                    formattedRightText,
                    item.showUnreadIndicator, item.redirection, item.showAvatarHighlight,
                    ChatLandingPageView.AnalyticsEvent(
                        item.analyticsEvent?.category,
                        item.analyticsEvent?.label
                    ), item.messagesUnReadCount, item.isChannelMuted, item.moreOptions
                )
            }
            val current = channelItems.value
            // Deduplicate incoming items by id
            val seen = current.mapTo(HashSet<String?>()) { it.id }
            // seen.add is false for a repeated id, so the first of each id in this page is kept;
            // ids already in current are skipped.
            val distinctIncomingList = mappedMoreList.filter { seen.add(it.id) }

            channelItems.value = (current + distinctIncomingList).toMutableStateList()
            if (mappedMoreList.isEmpty()) {
                fragment.isLoading.value = true
                fragment.nextPageToken = ""
            } else fragment.isLoading.value = false
        } catch (ex: Throwable) {
            pendingIds.remove(currentToken)
            // pendingIds is cleaned up first, then cancellation is rethrown so the coroutine still
            // stops.
            if (ex is CancellationException) throw ex
            fragment.nextPageToken = currentToken
        }
    }
}
