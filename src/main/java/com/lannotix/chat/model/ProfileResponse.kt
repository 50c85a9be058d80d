/*
 * Response wrapper carrying a status flag, a message and a LifeProfile payload, all nullable and
 * mutable, with a Moshi-generated JSON adapter.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.LifeProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProfileResponse(
    var status: Boolean? = null,
    var message: String? = null,
    var data: LifeProfile? = null
)
