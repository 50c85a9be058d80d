/*
 * Serializable request body holding user IDs; individual entries may be null.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class UserIdsListRequest(val userIds: List<String?>)
