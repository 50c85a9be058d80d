/*
 * Shows the notification screen in Compose. It picks one of three views: a no-network state, an
 * empty state, or a lazy list of rows drawn by ChatLandingPageView's ChatListItem in notification
 * mode. In the list view, a snapshot flow watches the first visible item and its offset, handles
 * changes at most once per 300 ms, reports the scroll direction, and sets a flag when the last
 * item is laid out. A second effect keyed on that flag calls onReachedEnd. The file also holds
 * Moshi-annotated data classes for notification and icon payloads.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.chat.ui.compose.ChatLandingPageView.ItemAvatarHeaderSubTextData
import com.lannotix.chat.ui.compose.ChatLandingPageView.ScreenType
import com.lannotix.chat.ui.compose.ChatLandingPageView.ScrollDirection
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.widgets.ContentStateView
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class NotificationItemList {

    /**
     * The branches are checked in order, and the network check comes first. An empty list while
     * disconnected therefore shows the no-network view, not the empty state.
     */
    @Composable
    fun NotificationList(
        context: Context,
        notificationList: List<ItemAvatarHeaderSubTextData>,
        onRetry: () -> Unit,
        onVerticalScrollDirectionChanged: (ScrollDirection) -> Unit,
        onReachedEnd: (() -> Unit)? = {},
        onVerticalItemClicked: (ItemAvatarHeaderSubTextData) -> Unit
    ) {
        if (NetWorkManager.isDisconnected()){
            ShowNoNetworkConnection(context = context, onRetry = onRetry)
        }else if(notificationList.isEmpty()){
            ShowEmptyState(context = context)
        }else{
            val listState = rememberLazyListState()
            var endOfListReached by remember { mutableStateOf(false) }
            // This starts at first composition, so scroll changes in the first 300 ms after the
            // list appears are held back by the throttle below until that window ends.
            var lastTime by remember { mutableStateOf(System.currentTimeMillis()) }
            // These are plain locals, not remembered state. The flow's coroutine captures the
            // copies from the composition that launched it and keeps updating those. Both start at
            // 0, so the first handled position past the top reads as Down.
            var lastFirstVisibleItemIndex = 0
            var lastFirstVisibleItemScrollOffset = 0

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                LaunchedEffect(listState) {
                    snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                        .collectLatest { (index, offset) ->

                            // Wait out the rest of the window; a newer position replaces this one
                            delay(300 - (System.currentTimeMillis() - lastTime))
                            // The clock is read again after the delay. If the 300 ms window has
                            // already passed, the delay argument is zero or negative and returns
                            // at once. Example: lastTime 1000 and an emission at 1100 gives
                            // delay(200), then now = 1300, which passes the check.
                            val now = System.currentTimeMillis()
                            // Handle scroll changes at most once every 300 ms
                            if (now - lastTime >= 300) {
                                // Both values come from the current layout, not from the emitted
                                // pair. The list is non-empty in this branch, so totalItems - 1 is
                                // a valid index. Example: 20 items with index 19 visible sets the
                                // flag to true.
                                val totalItems = listState.layoutInfo.totalItemsCount
                                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                                // The end counts as reached when the final item is laid out.
                                endOfListReached = (lastVisibleItem?.index ?: -1) == totalItems - 1

                                // The item index decides first, and the pixel offset only breaks
                                // ties within the same item. Example: a move from (3, 10) to (3,
                                // 50) is Down, (4, 0) after (3, 90) is also Down, and an unchanged
                                // pair is Idle.
                                val scrollDirection = when {
                                    index > lastFirstVisibleItemIndex ||
                                            (index == lastFirstVisibleItemIndex && offset > lastFirstVisibleItemScrollOffset) -> {
                                        ScrollDirection.Down
                                    }
                                    index < lastFirstVisibleItemIndex ||
                                            (index == lastFirstVisibleItemIndex && offset < lastFirstVisibleItemScrollOffset) -> {
                                        ScrollDirection.Up
                                    }
                                    else -> {
                                        ScrollDirection.Idle
                                    }
                                }

                                // The callback fires on every handled change, including Idle and
                                // repeats of the same direction, so callers get a value each time.
                                onVerticalScrollDirectionChanged(scrollDirection)
                                // The stored position and time are updated only after the
                                // callback. The next comparison is made against this position, and
                                // the 300 ms window restarts from now.
                                lastFirstVisibleItemIndex = index
                                lastFirstVisibleItemScrollOffset = offset
                                lastTime = now
                            }
                        }
                }

                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(bottom = 30.dp)
                ) {
                    // Rows have no key, so each row's identity follows its position. The click
                    // lambda is remembered per callback and item, so a row keeps the same lambda
                    // until one of the two changes.
                    items(notificationList) { item ->
                        ChatLandingPageView().ChatListItem(
                            rowData = item,
                            savedData = null,
                            onClick = remember(onVerticalItemClicked, item) {
                                { onVerticalItemClicked(item) }
                            },
                            null,
                            screenType = ScreenType.NOTIFICATION
                        )
                    }
                }

                // This runs when the flag changes, so onReachedEnd fires once per arrival, not on
                // each recomposition while the flag stays true.
                LaunchedEffect(endOfListReached) {
                    // onReachedEnd defaults to a no-op, and a null value is skipped.
                    if (endOfListReached) {
                        onReachedEnd?.invoke()
                    }
                }

            }
        }
    }

    /**
     * Fills the space with 40 dp padding and shows a remote image with the two empty-state strings
     * and no button.
     */
    @Composable
    fun ShowEmptyState(context: Context){
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ContentStateView(
                image = ImageView.Model(
                    url = "https://cdn.example/chat/channel-pictures/no_community_empty_state.png"
                ),
                primaryText = context.getString(R.string.notification_empty_state_header),
                secondaryText = context.getString(R.string.notification_empty_state_description),
                buttonModel = null,
            )
        }
    }

    /**
     * Uses a local drawable as both the image and its placeholder. The button text comes from a
     * resource, and tapping it calls onRetry unchanged.
     */
    @Composable
    fun ShowNoNetworkConnection(context: Context, onRetry: () -> Unit){
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ContentStateView(
                image = ImageView.Model(
                    drawableId = R.drawable.errorstate_image,
                    placeHolder = R.drawable.errorstate_image
                ),
                primaryText = context.getString(R.string.chat_no_connection_primary_text),
                secondaryText = context.getString(R.string.chat_no_connection_secondary_text),
                buttonText = context.getString(R.string.retry_text),
                onButtonClick = onRetry,
            )
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class Notification(
        val id: String,
        val iconRes: Int,
        val title: String,
        val message: String,
        val time: String,
        val isUnread: Boolean
    )

    /**
     * LobIcon and NotificationLOBIcon have the same type and url fields but are separate types.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class LobIcon(
        val type: String,
        val url: String
    )

    /**
     * Pairs an id with a url instead of a type.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class LobIconBinding(
        val id: String,
        val url: String
    )


    @JsonClass(generateAdapter = true)
    @Keep
    data class NotificationLOBIcon(
        val type: String,
        val url: String
    )

    companion object

}
