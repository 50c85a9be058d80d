/*
 * JSON encoding and decoding extensions for EmojisResponse, for both single objects and arrays,
 * through the shared accrualTransactionResponseJsonSerializer and its pretty-printing counterpart.
 */
package com.lannotix.chat.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

//region Json conversions @Serializable models
fun EmojisResponse.toJson() = accrualTransactionResponseJsonSerializer.encodeToString(this)
/**
 * The array is converted to a List before encoding, so the output is a JSON array.
 */
fun EmojisResponse.Companion.toJson(array: Array<EmojisResponse>) = accrualTransactionResponseJsonSerializer.encodeToString(array.toList())
/**
 * A null input is decoded as an empty JSON object.
 */
fun EmojisResponse.Companion.fromJson(json: String?): EmojisResponse = accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun EmojisResponse.Companion.fromJsonArray(json: String?): Array<EmojisResponse> = accrualTransactionResponseJsonSerializer.decodeFromString<List<EmojisResponse>>(json ?: "[]").toTypedArray()

fun EmojisResponse.toJsonPretty() = accrualTransactionResponseJsonPrettySerializer.encodeToString(this)
//endregion
