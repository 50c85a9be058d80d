/*
 * Carries ten query fields as a kotlinx-serializable value; every field has a default, empty
 * strings and false, except limit at 99.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class GetGroupChannelDto(
    val customTypes: String = "",
    val userId: String = "",
    val order: String = "",
    val showEmpty: Boolean = false,
    val showFrozen: Boolean = false,
    val memberStateFilter: String = "",
    val limit: Int = 99,
    val metadataKey: String = "",
    val metadataValue: String = "",
    val includeUsers: String = "",

    )
