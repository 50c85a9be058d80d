package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Json respect the delegation this.Json,
 * @return the data in json string
 */
fun Inviter.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(Inviter.serializer(), this)
}

/**
 * Json Composite Object respect the delegation this.Json,
 * @return the data in json string
 */
fun Inviter.Companion.toJson(array: Array<Inviter>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(Inviter.serializer()),
        array.toList()
    )
}

/**
 * Json respect the delegation this.Json,
 * @return the data in object
 */
fun Inviter.Companion.fromJson(json: String?): Inviter {
    // Null is parsed as an empty object. Because Inviter has no defaults, this throws a
    // missing-field error rather than returning an empty Inviter.
    val stringToParse: String = json ?: "{}"
    return accrualTransactionResponseJsonSerializer
        .decodeFromString(Inviter.serializer(), stringToParse)
}

/**
 * Json Composite Object respect the delegation this.Json,
 * @return the data in object
 */
fun Inviter.Companion.fromJsonArray(json: String?): Array<Inviter> {
    // Null yields an empty array, but an element missing any field still throws.
    val stringToParse: String = json ?: "[]"
    return accrualTransactionResponseJsonSerializer
        .decodeFromString(
            ListSerializer(Inviter.serializer()),
            stringToParse
        ).toTypedArray()
}

/**
 * Json respect the delegation this.Json,
 * @return the string in pretty format
 */
fun Inviter.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(Inviter.serializer(), this)
}
