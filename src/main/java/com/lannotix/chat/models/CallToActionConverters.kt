package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * @return JSON string representing this object.
 */
fun CallToAction.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(CallToAction.serializer(), this)
}

/**
 * @return JSON string representing this object.
 */
fun CallToAction.Companion.toJson(array:  kotlin.Array<CallToAction>): String {
    // ListSerializer encodes a List, so the array is turned into one first.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(CallToAction.serializer()), array.toList())
}

/**
 * @return Object of type [CallToAction] represented by [json]. An empty CallToAction object is returned if [json] is null.
 */
fun CallToAction.Companion.fromJson(json: String?): CallToAction {
    // A null json decodes "{}", so every field gets its "" default, not null.
    return accrualTransactionResponseJsonSerializer.decodeFromString(CallToAction.serializer(), json ?: "{}")
}

/**
 * @return Array of objects of type [CallToAction] represented by [json]. An empty Array is returned if [json] is null.
 */
fun CallToAction.Companion.fromJsonArray(json: String?): kotlin.Array<CallToAction> {
    // A null json gives an empty array; malformed json still makes decodeFromString throw.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(CallToAction.serializer()), json ?: "[]").toTypedArray()
}

/**
 * @return pretty (formatted with indentation) JSON string representing this object.
 */
fun CallToAction.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(CallToAction.serializer(), this)
}
