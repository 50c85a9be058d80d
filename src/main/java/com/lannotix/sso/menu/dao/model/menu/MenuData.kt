/*
 * Holds an optional list of menu entries that defaults to null.
 */
package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MenuData(
    val menu: List<MenuResponse>? = null
)
