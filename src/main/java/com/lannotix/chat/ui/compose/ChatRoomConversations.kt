package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState

class ChatRoomConversations {
    /**
     * Each field is its own MutableState, so writing one value only notifies composables that read
     * it. copy() reuses the same holders, so writes through a copy also change the original.
     */
    data class ToolBarView(
        val toolbarChatRoomTitle: MutableState<String>,
        val chatRoomCoverUrl: MutableState<String>,
        val showSubText: MutableState<Boolean>,
        val subText: MutableState<String>,
        val showRightHeaderIcon: MutableState<Boolean>,
        val rightHeaderIconUrl: MutableState<String>,
        val showMoreOptions: MutableState<Boolean>,
        val showDropDownMoreOptions: MutableState<Boolean>
    )


    /**
     * These sizes are plain Ints with no unit or range enforced here.
     */
    data class ChatRoomUserSetting(
        val fontSize: MutableState<Int>,
        val avatarSize: MutableState<Int>,
    )

    data class MessageInputFieldModel(
        val showGiftOption: MutableState<Boolean>,
        val showTransferPoints: MutableState<Boolean>
    )

    data class CommunityDetailsData(
        val coverUrl: MutableState<String>,
        val headerText: MutableState<String>,
        val descriptionText: MutableState<String>,
        val memberCount: MutableState<Int>,
        val isCommunity: MutableState<Boolean>,
    )

    data class ChatRequest(
        val showMessageRequestCard: MutableState<Boolean>,
        val showButtons: MutableState<Boolean>,
        val requestMessageText: MutableState<String>,
    )
}
