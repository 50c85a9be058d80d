/*
 * Pairs optional user info with an account State, both null when not supplied.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.State
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserInfoData(
    val userInfo: UserInfoResponse? = null,
    val state: State? = null
)
