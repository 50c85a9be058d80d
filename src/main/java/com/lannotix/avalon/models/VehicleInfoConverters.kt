package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Serialize this model to a JSON string using kotlinx.serialization. */
fun VehicleInfo.toJson(): String {
    return actionJsonSerializer.encodeToString(VehicleInfo.serializer(), this)
}

/** Serialize an array of models to a JSON array string. */
fun VehicleInfo.Companion.toJson(array: Array<VehicleInfo>): String {
    // ListSerializer works on lists, so the array is copied into a list before encoding.
    return actionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}

/** Deserialize a model from a JSON string; null is read as an empty object. */
fun VehicleInfo.Companion.fromJson(json: String?): VehicleInfo {
    // Every field defaults to null, so a null input decodes to a model with all fields null.
    val input = json ?: "{}"
    return actionJsonSerializer.decodeFromString(serializer(), input)
}

/** Deserialize a JSON array string to an array of models; null is read as an empty array. */
fun VehicleInfo.Companion.fromJsonArray(json: String?): Array<VehicleInfo> {
    val input = json ?: "[]"
    val list = actionJsonSerializer.decodeFromString(ListSerializer(serializer()), input)
    return list.toTypedArray()
}

/** Serialize this model to a pretty-printed JSON string. */
fun VehicleInfo.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(VehicleInfo.serializer(), this)
}
