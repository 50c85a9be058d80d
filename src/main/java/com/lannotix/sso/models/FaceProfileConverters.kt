/*
 * Converts FaceProfile values and arrays to and from JSON text through shared serializer objects,
 * with arrays carried as lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun FaceProfile.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(FaceProfile.serializer(), this)

fun FaceProfile.Companion.toJson(array: Array<FaceProfile>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(FaceProfile.serializer()), array.toList())

/**
 * A null input decodes as an empty object, so every field keeps its null default.
 */
fun FaceProfile.Companion.fromJson(json: String?): FaceProfile = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input decodes as an empty array.
 */
fun FaceProfile.Companion.fromJsonArray(json: String?): Array<FaceProfile> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(FaceProfile.serializer()), json ?: "[]").toTypedArray()

fun FaceProfile.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(FaceProfile.serializer(), this)
