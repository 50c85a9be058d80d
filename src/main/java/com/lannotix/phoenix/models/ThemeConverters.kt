/*
 * Decodes a Theme from JSON, treating a null string as an empty JSON object.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.decodeFromString

fun Theme.Companion.fromJson(
    json: String?
) = avatarStateJsonSerializer.decodeFromString<Theme>(json ?: "{}")
