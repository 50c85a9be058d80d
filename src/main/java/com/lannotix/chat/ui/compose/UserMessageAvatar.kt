/*
 * Shows a medium avatar for a message's sender, passing null name and url when the message or
 * sender is null.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.Composable
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.phoenix.components.AvatarView

@Composable
fun UserMessageAvatar(message: Message?) {
    AvatarView(
        name = message?.sender?.nickname,
        url = message?.sender?.profileUrl,
        size = AvatarView.Size.MEDIUM
    )
}
