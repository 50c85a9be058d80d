/*
 * Converts Provider objects and arrays to and from JSON text through actionJsonSerializer, using
 * actionJsonPrettySerializer only for the indented form.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null input is decoded as "{}", so whether it succeeds depends on which Provider fields are
 * required.
 */
fun Provider.Companion.fromJson(json: String?): Provider {
    return actionJsonSerializer.decodeFromString(
        deserializer = serializer(),
        string = json ?: "{}"
    )
}

fun Provider.toJson(): String {
    return actionJsonSerializer.encodeToString(
        Provider.serializer(),
        value = this
    )
}

fun Provider.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(
        Provider.serializer(),
        value = this
    )
}

fun Provider.Companion.toJson(array: Array<Provider>): String {
    return actionJsonSerializer.encodeToString(
        ListSerializer(serializer()),
        value = array.toList()
    )
}

/**
 * A null input becomes "[]", giving an empty array.
 */
fun Provider.Companion.fromJsonArray(json: String?): Array<Provider> {
    return actionJsonSerializer.decodeFromString(
        ListSerializer(serializer()),
        string = json ?: "[]"
    )
        .toTypedArray()
}
