/*
 * Holder for a single optional, mutable MenuData, which stays null unless it is set.
 */
package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Menus(
        var menuResponse: MenuData? = null
)
