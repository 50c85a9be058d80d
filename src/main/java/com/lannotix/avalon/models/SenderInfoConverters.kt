package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Serialize [SenderInfo] to JSON string. */
fun SenderInfo.toJson(): String =
    actionJsonSerializer.encodeToString(SenderInfo.serializer(), this)

/** Serialize array of [SenderInfo] to JSON array string. */
fun SenderInfo.Companion.toJson(array: Array<SenderInfo>): String =
    actionJsonSerializer.encodeToString(ListSerializer(SenderInfo.serializer()), array.toList())

/** Deserialize [SenderInfo] from JSON string. Falls back to `{}` when null. */
fun SenderInfo.Companion.fromJson(json: String?): SenderInfo =
    actionJsonSerializer.decodeFromString(
        SenderInfo.serializer(), json ?: "{}"
    )

/** Deserialize array of [SenderInfo] from JSON array string. Falls back to `[]` when null. */
fun SenderInfo.Companion.fromJsonArray(json: String?): Array<SenderInfo> =
    actionJsonSerializer.decodeFromString(
        ListSerializer(SenderInfo.serializer()), json ?: "[]"
    ).toTypedArray()

/** Serialize [SenderInfo] to pretty-printed JSON string. */
fun SenderInfo.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(SenderInfo.serializer(), this)
