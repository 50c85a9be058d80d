/*
 * Converts ChatLandingPageWallpaper values to and from JSON through the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printing variant for readable output.
 * Single objects and arrays both use the class's generated serializer, so an array becomes a plain
 * JSON array.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

//******************Serialize************************
fun ChatLandingPageWallpaper.toJson(): String =
        accrualTransactionResponseJsonSerializer.encodeToString(ChatLandingPageWallpaper.serializer(), this)

/**
 * The array is turned into a list because ListSerializer only handles lists.
 */
fun ChatLandingPageWallpaper.Companion.toJson(array: Array<ChatLandingPageWallpaper>): String =
        accrualTransactionResponseJsonSerializer.encodeToString(
                ListSerializer(ChatLandingPageWallpaper.serializer()), array.toList())

//******************Deserialize**********************
fun ChatLandingPageWallpaper.Companion.fromJson(json: String?): ChatLandingPageWallpaper =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is read as an empty JSON array, so it yields an empty array.
 */
fun ChatLandingPageWallpaper.Companion.fromJsonArray(
        json: String?): Array<ChatLandingPageWallpaper> =
        accrualTransactionResponseJsonSerializer.decodeFromString(
                ListSerializer(ChatLandingPageWallpaper.serializer()), json ?: "[]").toTypedArray()

/**
 * TO generate readable json
 */
fun ChatLandingPageWallpaper.toJsonPretty(): String =
        accrualTransactionResponseJsonPrettySerializer.encodeToString(ChatLandingPageWallpaper.serializer(), this)
