package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

//
// Serialization
//

// Marshal an object to JSON.
fun SsrKeyData.toJson() =
    actionJsonSerializer.encodeToString(SsrKeyData.serializer(), this)

// Marshal an array of objects to JSON
fun SsrKeyData.Companion.toJson(array: Array<SsrKeyData>) =
    actionJsonSerializer.encodeToString(ListSerializer(SsrKeyData.serializer()), array.asList())

// Unmarshal an object from JSON.
fun SsrKeyData.Companion.fromJson(json: String?) =
    actionJsonSerializer.decodeFromString(SsrKeyData.serializer(), json ?: "{}")

// Unmarshal an array of objects from JSON.
fun SsrKeyData.Companion.fromJsonArray(json: String?) =
    actionJsonSerializer.decodeFromString(ListSerializer(SsrKeyData.serializer()), json ?: "[]").toTypedArray()

// Marshal an object to prettified JSON.
fun SsrKeyData.toJsonPretty() =
    actionJsonPrettySerializer.encodeToString(SsrKeyData.serializer(), this)
