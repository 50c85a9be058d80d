/*
 * Converts CommunityChannels to and from JSON strings through shared serializers, for single
 * objects, arrays and pretty-printed output.
 */
package com.lannotix.chat.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun CommunityChannels.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(this)
fun CommunityChannels.Companion.toJson(array: Array<CommunityChannels>): String = accrualTransactionResponseJsonSerializer.encodeToString(array.toList())
/**
 * A null input is decoded as "{}", giving an instance with every field at its default and
 * memberCount 0.
 */
fun CommunityChannels.Companion.fromJson(json: String?): CommunityChannels = accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input decodes as "[]" and yields an empty array.
 */
fun CommunityChannels.Companion.fromJsonArray(json: String?): Array<CommunityChannels> = accrualTransactionResponseJsonSerializer.decodeFromString<List<CommunityChannels>>(json ?: "[]").toTypedArray()
fun CommunityChannels.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(this)
