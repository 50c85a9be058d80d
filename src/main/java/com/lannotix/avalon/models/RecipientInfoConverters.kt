/*
 * Converts RecipientInfo values and arrays to and from JSON through actionJsonSerializer, using
 * actionJsonPrettySerializer only for indented output; the instance methods json() and
 * jsonPretty() delegate here.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null input becomes "{}", which decodes to a RecipientInfo with every field null because all
 * fields have null defaults.
 */
fun RecipientInfo.Companion.fromJson(json: String?): RecipientInfo {
    return actionJsonSerializer.decodeFromString(
        deserializer = serializer(),
        string = json ?: "{}"
    )
}

fun RecipientInfo.toJson(): String {
    return actionJsonSerializer.encodeToString(
        RecipientInfo.serializer(),
        value = this
    )
}

fun RecipientInfo.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(
        RecipientInfo.serializer(),
        value = this
    )
}

fun RecipientInfo.Companion.toJson(array: Array<RecipientInfo>): String {
    return actionJsonSerializer.encodeToString(
        ListSerializer(serializer()),
        value = array.toList()
    )
}

/**
 * A null input becomes "[]", giving an empty array.
 */
fun RecipientInfo.Companion.fromJsonArray(json: String?): Array<RecipientInfo> {
    return actionJsonSerializer.decodeFromString(
        ListSerializer(serializer()),
        string = json ?: "[]"
    )
        .toTypedArray()
}
