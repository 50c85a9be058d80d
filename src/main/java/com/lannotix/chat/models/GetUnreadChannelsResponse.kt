package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/** Answer of the unread-channels call: how many of the user's channels hold unread messages. */
@Serializable
class GetUnreadChannelsResponse(val unreadCount: Int = 0)
