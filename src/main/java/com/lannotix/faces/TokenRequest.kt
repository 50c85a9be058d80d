/*
 * Request body with a required ssoId and an appKey that defaults to
 * ConstantHolder.getFacesMiddleWareAppKey().
 */
package com.lannotix.faces

import androidx.annotation.Keep
import com.lannotix.core.holder.ConstantHolder
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TokenRequest(
    val ssoId: String,
    val appKey: String = ConstantHolder.getFacesMiddleWareAppKey(),
)
