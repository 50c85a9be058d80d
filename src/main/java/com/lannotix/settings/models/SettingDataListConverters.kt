/*
 * Extension helpers convert SettingDataList to and from JSON text, either as one object or as an
 * array, through the compact shared Json instance; only toJsonPretty uses the pretty-printing one.
 */
package com.lannotix.settings.models

import kotlinx.serialization.builtins.ListSerializer

fun SettingDataList.Companion.fromJson(json: String?): SettingDataList {
    return SettingDataJsonSerializer.decodeFromString(
        deserializer = serializer(),
        string = json ?: "{}"
    )
}

fun SettingDataList.Companion.fromJsonArray(json: String?): Array<SettingDataList> {
    // A null input becomes an empty JSON array, which decodes to an empty result array.
    return SettingDataJsonSerializer.decodeFromString(
        deserializer = ListSerializer(serializer()),
        string = json ?: "[]"
    ).toTypedArray()
}

fun SettingDataList.toJson(): String {
    return SettingDataJsonSerializer.encodeToString(SettingDataList.serializer(), this)
}

fun SettingDataList.toJsonPretty(): String {
    return SettingDataJsonPrettySerializer.encodeToString(SettingDataList.serializer(), this)
}

fun SettingDataList.Companion.toJson(array: Array<SettingDataList>): String {
    // Writes the array as a JSON list, the same shape that fromJsonArray reads back.
    return SettingDataJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}
