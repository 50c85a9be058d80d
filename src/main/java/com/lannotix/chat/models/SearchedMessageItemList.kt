/*
 * Serializable data class that holds search result items as a List.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchedMessageItemList(
    val list: List<SearchedMessageItem>
)
