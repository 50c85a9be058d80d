package com.lannotix.sso.menu.dao.model.menu

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

const val MENU_TABLE_NAME = "menu"
/**
 * config, id and subMenus are required, so parsing fails if any is missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MenuResponse(
        val config: Config,
        val tooltip: Tooltip?,
        val id: String,
        val subMenus: List<SubMenu>,
        val title: String?,
        val icon: String?,
        var menuIcon: String?
)
