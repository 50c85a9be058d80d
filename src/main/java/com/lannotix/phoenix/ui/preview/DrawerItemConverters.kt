/*
 * Adds JSON helpers on DrawerItem through DrawerItemJsonSerializer, plus a pretty-printed form
 * through DrawerItemJsonPrettySerializer; arrays are encoded and decoded as lists and turned back
 * into arrays.
 */
package com.lannotix.phoenix.ui.preview

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun DrawerItem.toJson(): String {
    return DrawerItemJsonSerializer.encodeToString(DrawerItem.serializer(), this)
}

/**
 * The array is copied to a list because the list serializer is what encodes it.
 */
fun DrawerItem.Companion.toJson(array: Array<DrawerItem>): String {
    return DrawerItemJsonSerializer.encodeToString(ListSerializer(DrawerItem.serializer()), array.toList())
}

fun DrawerItem.Companion.fromJson(json: String?): DrawerItem {
    return DrawerItemJsonSerializer.decodeFromString<DrawerItem>(json ?: "{}")
}

fun DrawerItem.Companion.fromJsonArray(json: String?): Array<DrawerItem> {
    // A null input decodes as "[]", giving an empty array.
    val array = DrawerItemJsonSerializer.decodeFromString(ListSerializer(DrawerItem.serializer()), json ?: "[]")
    return array.toTypedArray<DrawerItem>()
}

fun DrawerItem.toJsonPretty(): String {
    return DrawerItemJsonPrettySerializer.encodeToString(DrawerItem.serializer(), this)
}
