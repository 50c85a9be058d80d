/*
 * Request body with the list of user IDs, turned into JSON through a generated Moshi adapter.
 */
package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserIdsListRequest(
    val userIds: List<String>
)
