package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/** Answer of the unread-channels call; its callers read no field of it. */
@Serializable
class GetUnreadChannelsResponse
