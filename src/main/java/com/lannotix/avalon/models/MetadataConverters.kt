package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

// json method for Metadata
fun Metadata.toJson(): String {
    return actionJsonSerializer.encodeToString(Metadata.serializer(), this)
}

// json method for an array of Metadata
fun Metadata.Companion.toJson(array: Array<Metadata>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(Metadata.serializer()), array.toList())
}

// fromJson method for Metadata
fun Metadata.Companion.fromJson(json: String?): Metadata {
    // A null string decodes as an empty object, so both fields keep their null defaults.
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

// fromJsonArray method for Metadata
fun Metadata.Companion.fromJsonArray(json: String?): Array<Metadata> {
    // A null string yields an empty array rather than an error.
    return actionJsonSerializer.decodeFromString(ListSerializer(Metadata.serializer()), json ?: "[]").toTypedArray()
}

// json pretty method for Metadata
fun Metadata.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(Metadata.serializer(), this)
}
