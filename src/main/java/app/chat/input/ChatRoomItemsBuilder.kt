/*
 * Supplies the content of a lazy list: when invoked with a LazyListScope it adds one item per
 * entry of the conversations list, and every item is drawn by one shared content object that
 * receives the list along with all the state holders and callbacks this builder holds.
 */
package app.chat.input

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.ui.compose.ChatRoomConversations.ChatRoomUserSetting
import com.lannotix.chat.ui.compose.ItemsIndexedDefault2
import com.lannotix.chat.ui.compose.ItemsIndexedDefault3

/**
 * Being a function of LazyListScope, an instance can be passed where lazy list content is
 * expected; the fields are only stored and handed on.
 */
class ChatRoomItemsBuilder(
    val conversations: SnapshotStateList<Any?>,
    val userSetting: ChatRoomUserSetting,
    val onItemClick: (String) -> Unit,
    val selectedState: MutableState<Boolean>,
    val onSelect: (String, Boolean) -> Unit,
    val searchState: MutableState<String?>,
    val onRefresh: () -> Unit,
    val unreadState: MutableState<Boolean>,
    val rowContent: (String, Any?) -> Unit,
    val onOpen: (Boolean) -> Unit,
    val onLongPress: (String) -> Unit,
    val pinState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Same reference as conversations, not a copy; its size when invoke runs sets how many
        // items are added, so an empty list adds none.
        val conversationsSnapshot = conversations
        // With a null key the list keys items by position, so an item's state follows its index
        // rather than its conversation when entries move.
        scope.items(
            count = conversationsSnapshot.size,
            key = null,
            contentType = ItemsIndexedDefault2(conversationsSnapshot),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                ItemsIndexedDefault3(
                    conversations = conversations,
                    userSetting = userSetting,
                    onItemClick = onItemClick,
                    selectedState = selectedState,
                    onSelect = onSelect,
                    searchState = searchState,
                    onRefresh = onRefresh,
                    unreadState = unreadState,
                    rowContent = rowContent,
                    onOpen = onOpen,
                    onLongPress = onLongPress,
                    getVisibleConversations = conversationsSnapshot,
                    pinState = pinState
                )
            ) as (@Composable LazyItemScope.(Int) -> Unit)
        )
    }
}
