/*
 * Extension functions convert MultipartData to and from JSON through the shared
 * accrualTransactionResponseJsonSerializer, in both single and array forms. Arrays are encoded and
 * decoded as lists through ListSerializer. toJsonPretty uses the separate pretty serializer
 * instead.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

public fun MultipartData.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(MultipartData.serializer(),
        this)
}

public fun MultipartData.Companion.toJson(array: Array<MultipartData>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(MultipartData.serializer()),
                array.toList())
}

/**
 * A null input is replaced by "{}" before decoding.
 */
public fun MultipartData.Companion.fromJson(json: String?): MultipartData {
    return accrualTransactionResponseJsonSerializer.decodeFromString(MultipartData.serializer(),
        json ?: "{}")
}

/**
 * A null input is read as an empty JSON array, so the result is an empty array.
 */
public fun MultipartData.Companion.fromJsonArray(json: String?): Array<MultipartData> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(MultipartData.serializer()),
            json ?: "[]").toTypedArray()
}

public fun MultipartData.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(MultipartData.serializer(),
            this)
}
