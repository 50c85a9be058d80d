/*
 * Models a nested drawer menu entry that converts to and from JSON through Http.ktorConfigJson,
 * leaving the icon and header flag out of the JSON. Each item's init block links its children back
 * to it, so parent and id reflect the tree.
 */
package com.lannotix.phoenix.ui.preview

import androidx.compose.ui.graphics.vector.ImageVector
import io.quateza.kmp.core.Http
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

@Serializable
data class DrawerItem(
    val title: String,
    val contentDescription: String? = null,
    @kotlinx.serialization.Transient
    val icon: ImageVector? = null,
    val items: List<DrawerItem>? = null,
    @kotlinx.serialization.Transient
    var hasHeader: Boolean = false,
) {

    /**
     * Transient, so the link is never written to JSON; only a parent's init block sets it.
     */
    @kotlinx.serialization.Transient
    private var _parent: DrawerItem? = null
    val parent: DrawerItem?
        get() = _parent

    /**
     * A top-level item has no parent, so title "Home" yields "null_Home".
     */
    val id: String
        get() = "${parent?.title}_$title"

    init {
        // Link every child back to this item
        items?.forEach { it._parent = this }
    }

    companion object {

        fun fromJson(string: String): DrawerItem {
            return Http.ktorConfigJson.decodeFromString<DrawerItem>(string)
        }

        fun fromJsonArray(json: String): List<DrawerItem> {
            return Http.ktorConfigJson.decodeFromString(ListSerializer(serializer()), json)
        }

        fun toJson(list: List<DrawerItem>): String {
            return Http.ktorConfigJson.encodeToString(ListSerializer(serializer()), list)
        }
    }

    fun toJson(): String {
        return Http.ktorConfigJson.encodeToString(serializer(), this)
    }
}
