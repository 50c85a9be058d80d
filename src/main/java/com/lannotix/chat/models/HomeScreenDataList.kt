/*
 * Wraps a nullable list of HomeScreenData entries for serialization under the key data.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class HomeScreenDataList(
    val data: List<HomeScreenData>? = emptyList()
)
