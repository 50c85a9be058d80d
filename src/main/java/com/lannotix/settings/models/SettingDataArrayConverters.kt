/*
 * JSON conversions for SettingDataArray, for single objects and for lists of them. Compact output
 * and all decoding go through SettingDataJsonSerializer, and pretty output goes through
 * SettingDataJsonPrettySerializer.
 */
package com.lannotix.settings.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun SettingDataArray.toJson() =
    SettingDataJsonSerializer.encodeToString(SettingDataArray.serializer(), this)
/**
 * The array is encoded as a JSON list of objects, which fromJsonArray reads back.
 */
fun SettingDataArray.Companion.toJson(array: Array<SettingDataArray>) =
    SettingDataJsonSerializer.encodeToString(ListSerializer(SettingDataArray.serializer()), array.toList())
/**
 * A null input is decoded as the empty object "{}" instead of being passed to the decoder.
 */
fun SettingDataArray.Companion.fromJson(json: String?) =
    SettingDataJsonSerializer.decodeFromString<SettingDataArray>(json ?: "{}")
/**
 * A null input is decoded as an empty JSON list, which gives an empty array.
 */
fun SettingDataArray.Companion.fromJsonArray(json: String?): Array<SettingDataArray> =
    SettingDataJsonSerializer.decodeFromString(ListSerializer(SettingDataArray.serializer()), json ?: "[]").toTypedArray()
fun SettingDataArray.toJsonPretty() =
    SettingDataJsonPrettySerializer.encodeToString(SettingDataArray.serializer(), this)
