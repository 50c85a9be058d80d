package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * @return JSON string representing this object.
 */
fun Avatar.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(Avatar.serializer(), this)
}

/**
 * @return JSON string representing this object.
 */
fun Avatar.Companion.toJson(array:  kotlin.Array<Avatar>): String {
    // ListSerializer encodes a List, so the array is turned into one first.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(Avatar.serializer()), array.toList())
}

/**
 * @return Object of type [Avatar] represented by [json]. An empty Avatar object is returned if [json] is null.
 */
fun Avatar.Companion.fromJson(json: String?): Avatar {
    // url has no default, so a null json decodes an object with an empty url.
    return accrualTransactionResponseJsonSerializer.decodeFromString(Avatar.serializer(), json ?: "{\"url\":\"\"}")
}

/**
 * @return Array of objects of type [Avatar] represented by [json]. An empty Array is returned if [json] is null.
 */
fun Avatar.Companion.fromJsonArray(json: String?): kotlin.Array<Avatar> {
    // A null json decodes "[]", giving an empty array rather than null.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(Avatar.serializer()), json ?: "[]").toTypedArray()
}

/**
 * @return pretty (formatted with indentation) JSON string representing this object.
 */
fun Avatar.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(Avatar.serializer(), this)
}
