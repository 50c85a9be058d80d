/*
 * Holds a community channel's name, type, URLs, extra data and member count, serializable to JSON.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class CommunityChannels(

    var name: String? = null,

    var customType: String?=null,

    var channelUrl: String?=null,

    var coverUrl: String?=null,

    var data: String?=null,

    var memberCount: Int? = 0

)
