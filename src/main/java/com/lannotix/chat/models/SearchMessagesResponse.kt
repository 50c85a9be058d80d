/*
 * Serializable page of searched messages with its next and keyword values; every property has a
 * default, so absent JSON keys still decode.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchMessagesResponse(
    val data: List<SearchedMessageItem> = listOf(),
    val next: String? = "",
    val keyword: String? = "",
){
    companion object {

    }
}
