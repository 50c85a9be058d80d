/*
 * Serializable wrapper that carries several UserIDsRequest objects as one list.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class UserIDsRequestList(val list: List<UserIDsRequest>)
