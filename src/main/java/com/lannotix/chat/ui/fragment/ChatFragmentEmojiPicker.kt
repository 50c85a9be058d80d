/*
 * Renders the reaction picker bottom sheet in Compose while the fragment's chat action view model
 * reports it as shown. Three of that view model's flows are collected with the lifecycle, so
 * visibility, reaction users and recent emojis each trigger recomposition. The fragment supplies
 * the other data and every callback as method references.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lannotix.chat.ui.compose.ReactionPickerView
import com.lannotix.chat.util.Utils

@Composable
internal fun ChatFragmentEmojiPicker(fragment: ChatFragment) {
    val showBottomSheet by fragment.getChatActionBottomSheetViewModel()
        .isShowBottomSheet().collectAsStateWithLifecycle()
    val reactionBasedUsers by fragment.getChatActionBottomSheetViewModel()
        .reactionBasedUsers.collectAsStateWithLifecycle()
    val emojiList by fragment.getChatActionBottomSheetViewModel().getRecentEmojiList()
        .collectAsStateWithLifecycle()
    // This flag is read directly on each recomposition rather than collected, so a change to it
    // alone does not redraw the sheet.
    val isEmojiApiEnabled = Utils.isChatEmojiFeatureEnabled()
    if (showBottomSheet) {
        ReactionPickerView().ReactionPickerBottomSheet(
            isEmojiApiEnabled,
            fragment.createActionList(),
            fragment.getChatActionBottomSheetViewModel().selectedMessage?.baseMessage,
            fragment.emojisData,
            fragment.isReactionPickerShown,
            fragment.chatViewModel.currentSsoUserId(),
            emojiList,
            reactionBasedUsers,
            fragment::onAddRemoveReaction,
            fragment::dismissAll,
            fragment::onReactionSelected,
            fragment::onPickEvent,
            fragment::showEmojiPickerBottomSheet
        )
    }
}
