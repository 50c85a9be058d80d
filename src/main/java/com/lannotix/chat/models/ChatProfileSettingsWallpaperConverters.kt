/*
 * Converts wallpapers to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer instances, for single objects and for arrays.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun ChatProfileSettingsWallpaper.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ChatProfileSettingsWallpaper.serializer(), this)

/**
 * The array becomes a List so ListSerializer can encode it as a JSON array.
 */
fun ChatProfileSettingsWallpaper.Companion.toJson(array: Array<ChatProfileSettingsWallpaper>):
        String = accrualTransactionResponseJsonSerializer.encodeToString(
    ListSerializer(ChatProfileSettingsWallpaper.serializer()),
    array.toList()
)

fun ChatProfileSettingsWallpaper.Companion.fromJson(json: String?): ChatProfileSettingsWallpaper {
    val jsonRun = json ?: "{}"
    // The target type comes from the return type, selecting the class's generated serializer.
    return accrualTransactionResponseJsonSerializer.decodeFromString(jsonRun)
}

fun ChatProfileSettingsWallpaper.Companion.fromJsonArray(json: String?):
        Array<ChatProfileSettingsWallpaper> {
    // A null input is read as an empty JSON array, giving an empty Array.
    val jsonRun = json ?: "[]"
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(ChatProfileSettingsWallpaper.serializer()),
        jsonRun
    ).toTypedArray()
}

/**
 * Like toJson, but uses the pretty-printing serializer instance.
 */
fun ChatProfileSettingsWallpaper.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(ChatProfileSettingsWallpaper.serializer(), this)
