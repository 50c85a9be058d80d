/*
 * Moshi-serialized result that bundles a state, travel information and user info, each null when
 * absent.
 */
package com.lannotix.sso.solleBex.model

import androidx.annotation.Keep
import com.lannotix.sso.account.models.State
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SolleBexResponseData(
    val state: State? = null,
    val travelInfo: SolleBexResponse? = null,
    val userInfo: UserInfoResponse? = null
)
