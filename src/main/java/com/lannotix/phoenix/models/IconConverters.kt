/*
 * Decodes an Icon from a JSON string; null is decoded as "{}".
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.decodeFromString

fun Icon.Companion.fromJson(json: String?): Icon {
    return avatarStateJsonSerializer.decodeFromString<Icon>(json ?: "{}")
}
