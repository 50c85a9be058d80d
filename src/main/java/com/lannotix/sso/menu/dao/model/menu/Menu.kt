/*
 * Wraps required menu data; the mutable id, default 1, stays outside equals and hashCode.
 */
package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Menu(
    var menuResponse: MenuData
) {
    var id: Int = 1
}
