package com.lannotix.chat.ui.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lannotix.chat.ui.compose.ChatLandingPageView.ItemAvatarHeaderSubTextData
import app.chat.input.DragOffsetHandler
import app.chat.input.ItemSwipeToggle

/**
 * Handles horizontal drag gestures of a chat list item against a swipe threshold.
 *
 * - When dragging ends, [ItemSwipeToggle] handles the item's offset and selected state.
 * - While dragging, [DragOffsetHandler] updates the offset.
 */
suspend fun PointerInputScope.chatListItemSwipeGestures(
    threshold: Float,
    selected: MutableState<ItemAvatarHeaderSubTextData?>?,
    itemData: ItemAvatarHeaderSubTextData,
    offset: MutableFloatState,
) = detectHorizontalDragGestures(
    onDragEnd =
        ItemSwipeToggle(
            threshold,
            selected,
            itemData,
            offset,
        ) as () -> Unit,
    onHorizontalDrag =
        DragOffsetHandler(
            offset,
            threshold,
        ) as (PointerInputChange, Float) -> Unit,
)
