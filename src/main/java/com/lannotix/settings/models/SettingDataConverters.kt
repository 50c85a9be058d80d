/*
 * JSON conversions for SettingData entries, mirroring the SettingDataArray converters. Single
 * entries and lists are encoded compactly or pretty-printed and decoded with the shared
 * serializers.
 */
package com.lannotix.settings.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun SettingData.toJson() =
    SettingDataJsonSerializer.encodeToString(SettingData.serializer(), this)
fun SettingData.Companion.toJson(array: Array<SettingData>) =
    SettingDataJsonSerializer.encodeToString(ListSerializer(SettingData.serializer()), array.toList())
/**
 * A null input is decoded as "{}", so each property takes its declared default.
 */
fun SettingData.Companion.fromJson(json: String?) =
    SettingDataJsonSerializer.decodeFromString<SettingData>(json ?: "{}")
/**
 * A null input becomes "[]", so the result is an empty array.
 */
fun SettingData.Companion.fromJsonArray(json: String?): Array<SettingData> =
    SettingDataJsonSerializer.decodeFromString(ListSerializer(SettingData.serializer()), json ?: "[]").toTypedArray()
fun SettingData.toJsonPretty() =
    SettingDataJsonPrettySerializer.encodeToString(SettingData.serializer(), this)
