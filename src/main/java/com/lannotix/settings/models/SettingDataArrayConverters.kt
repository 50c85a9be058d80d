package com.lannotix.settings.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun SettingDataArray.toJson() =
    settingDataJsonSerializer.encodeToString(SettingDataArray.serializer(), this)
fun SettingDataArray.Companion.toJson(array: Array<SettingDataArray>) =
    settingDataJsonSerializer.encodeToString(ListSerializer(SettingDataArray.serializer()), array.toList())
fun SettingDataArray.Companion.fromJson(json: String?) =
    settingDataJsonSerializer.decodeFromString<SettingDataArray>(json ?: "{}")
/**
 * A null input decodes "[]", which returns an empty array.
 */
fun SettingDataArray.Companion.fromJsonArray(json: String?): Array<SettingDataArray> =
    settingDataJsonSerializer.decodeFromString(ListSerializer(SettingDataArray.serializer()), json ?: "[]").toTypedArray()
fun SettingDataArray.toJsonPretty() =
    settingDataJsonPrettySerializer.encodeToString(SettingDataArray.serializer(), this)
