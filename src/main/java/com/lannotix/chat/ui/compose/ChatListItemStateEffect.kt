/*
 * Sets a list item's swipe offset back to zero whenever the shared selection becomes anything
 * other than this item.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.lannotix.chat.ui.compose.ChatLandingPageView.ItemAvatarHeaderSubTextData

@Composable
internal fun chatListItemStateEffect(
    selected: MutableState<ItemAvatarHeaderSubTextData?>?,
    itemData: ItemAvatarHeaderSubTextData,
    offset: MutableFloatState,
) {
    // Keyed on the selection, so it reruns only when that value changes, plus once on entering
    // composition.
    LaunchedEffect(selected?.value) {
        val shouldRevert = selected?.value != itemData
        // Reset swipe offset if another item is selected or null
        if (shouldRevert) {
            offset.floatValue = 0f
        }
    }
}
