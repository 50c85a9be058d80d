package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

//******************Serialize************************
fun ChatLandingPageWallpaper.toJson(): String =
        AccrualTransactionResponseJsonSerializer.encodeToString(ChatLandingPageWallpaper.serializer(), this)

/**
 * ListSerializer takes a List, so the array is copied into one before encoding as a JSON list.
 */
fun ChatLandingPageWallpaper.Companion.toJson(array: Array<ChatLandingPageWallpaper>): String =
        AccrualTransactionResponseJsonSerializer.encodeToString(
                ListSerializer(ChatLandingPageWallpaper.serializer()), array.toList())

//******************Deserialize**********************
fun ChatLandingPageWallpaper.Companion.fromJson(json: String?): ChatLandingPageWallpaper =
    AccrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is read as "[]", so null gives an empty array; malformed JSON still throws from
 * decodeFromString.
 */
fun ChatLandingPageWallpaper.Companion.fromJsonArray(
        json: String?): Array<ChatLandingPageWallpaper> =
        AccrualTransactionResponseJsonSerializer.decodeFromString(
                ListSerializer(ChatLandingPageWallpaper.serializer()), json ?: "[]").toTypedArray()

/**
 * TO generate readable json
 */
fun ChatLandingPageWallpaper.toJsonPretty(): String =
        AccrualTransactionResponseJsonPrettySerializer.encodeToString(ChatLandingPageWallpaper.serializer(), this)
