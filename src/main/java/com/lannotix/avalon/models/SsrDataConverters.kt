package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

//
// Serialization
//

// Marshal an object to JSON.
fun SsrData.toJson() =
    actionJsonSerializer.encodeToString(SsrData.serializer(), this)

// Marshal an array of objects to JSON
fun SsrData.Companion.toJson(array: Array<SsrData>) =
    actionJsonSerializer.encodeToString(ListSerializer(SsrData.serializer()), array.asList())

// Unmarshal an object from JSON.
fun SsrData.Companion.fromJson(json: String?) =
    actionJsonSerializer.decodeFromString(SsrData.serializer(), json ?: "{}")

// Unmarshal an array of objects from JSON.
fun SsrData.Companion.fromJsonArray(json: String?) =
    actionJsonSerializer.decodeFromString(ListSerializer(SsrData.serializer()), json ?: "[]").toTypedArray()

// Marshal an object to prettified JSON.
fun SsrData.toJsonPretty() =
    actionJsonPrettySerializer.encodeToString(SsrData.serializer(), this)
