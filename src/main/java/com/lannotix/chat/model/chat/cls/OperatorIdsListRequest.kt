package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Operator Ids List Request
 */
@JsonClass(generateAdapter = true)
@Keep
data class OperatorIdsListRequest(
    val operatorIds: List<String>
)
