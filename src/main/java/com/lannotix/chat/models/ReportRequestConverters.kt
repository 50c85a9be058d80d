/*
 * Converts ReportRequest to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer, or through
 * accrualTransactionResponseJsonPrettySerializer for indented output. Arrays are written as JSON
 * lists by wrapping the element serializer in ListSerializer and converting between array and List
 * on each side.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun ReportRequest.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ReportRequest.serializer(),
        this
    )
}

fun ReportRequest.Companion.toJson(array: Array<ReportRequest>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(ReportRequest.serializer()),
        array.toList()
    )
}

/**
 * A null input is decoded as "{}", but reportCategory and offendingUserId have no defaults, so the
 * decoded text must supply them.
 */
fun ReportRequest.Companion.fromJson(json: String?): ReportRequest {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ReportRequest.serializer(),
        json ?: "{}"
    )
}

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun ReportRequest.Companion.fromJsonArray(json: String?): Array<ReportRequest> {
    return accrualTransactionResponseJsonSerializer
        .decodeFromString(
            ListSerializer(ReportRequest.serializer()),
            json ?: "[]"
        )
        .toTypedArray()
}

fun ReportRequest.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(
        ReportRequest.serializer(),
        this
    )
