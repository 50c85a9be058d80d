/*
 * Extension functions that convert Initiation values and arrays to and from JSON through
 * balanceJsonSerializer, with toJsonPretty using balanceJsonPrettySerializer.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

fun Initiation.toJson(): String = this.let {
          return balanceJsonSerializer.encodeToString(Initiation.serializer(), this)
}

fun Initiation.Companion.toJson(array: Array<Initiation>) = array.let {
          balanceJsonSerializer
                    .encodeToString(
                        ListSerializer(Initiation.serializer()),
                        array.toList())
}


/**
 * A null input is decoded as "{}", which yields an Initiation whose creditorAccount is null.
 */
fun Initiation.Companion.fromJson(json: String?): Initiation = json.let {
          balanceJsonSerializer
                    .decodeFromString(Initiation.serializer(), json ?: "{}")
}


/**
 * A null input is read as "[]" and returns an empty array, and the decoded list is turned into a
 * typed array.
 */
fun Initiation.Companion.fromJsonArray(json: String?): Array<Initiation> = json.let {
          balanceJsonSerializer
                    .decodeFromString(ListSerializer(Initiation.serializer()), json ?: "[]").toTypedArray()
}

fun Initiation.toJsonPretty(): String = this.let {
          return balanceJsonPrettySerializer.encodeToString(Initiation.serializer(), this)
}
