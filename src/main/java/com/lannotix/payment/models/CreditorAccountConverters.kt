/*
 * Converts creditor accounts to and from JSON strings through the shared balance serializers,
 * either singly or as arrays, which are encoded and decoded as JSON lists.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null string is decoded as an empty object, so every field keeps its null default.
 */
fun CreditorAccount.Companion.fromJson(json: String?): CreditorAccount {
    return balanceJsonSerializer.decodeFromString(serializer(), json ?: "{}")
}

fun CreditorAccount.toJson(): String {
    return balanceJsonSerializer.encodeToString(CreditorAccount.serializer(), this)
}

fun CreditorAccount.toJsonPretty(): String {
    return balanceJsonPrettySerializer.encodeToString(CreditorAccount.serializer(), this)
}

/**
 * A null string is decoded as an empty list, giving an empty array.
 */
fun CreditorAccount.Companion.fromJsonArray(json: String?): Array<CreditorAccount> {
    return balanceJsonSerializer.decodeFromString(ListSerializer(CreditorAccount.serializer()), json ?: "[]").toTypedArray()
}

fun CreditorAccount.Companion.toJson(array: Array<CreditorAccount>): String {
    return balanceJsonSerializer.encodeToString(ListSerializer(CreditorAccount.serializer()), array.toList())
}
