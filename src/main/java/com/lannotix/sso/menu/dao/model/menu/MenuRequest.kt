/*
 * Request body whose four optional String properties all default to null, serialized through a
 * generated Moshi adapter.
 */
package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MenuRequest(
        val language: String? = null,
        val appVersion: String? = null,
        val osType: String? = null,
        val region: String? = null
)
