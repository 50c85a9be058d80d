package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property id id of the added favorite member.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AddValleLiaResponse(
    val id: String? = null
)
