package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun EligibleUser.toJson(): String {
    return accessTokenRequestBodyJsonSerializer.encodeToString(EligibleUser.serializer(), this)
}

fun EligibleUser.Companion.toJson(array: Array<EligibleUser>): String {
    return accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(EligibleUser.serializer()), array.toList())
}

/**
 * A null input decodes as an empty object, giving a user with every field null.
 */
fun EligibleUser.Companion.fromJson(json: String?): EligibleUser {
    return accessTokenRequestBodyJsonSerializer.decodeFromString(EligibleUser.serializer(), json ?: "{}")
}

/**
 * A null input yields an empty array rather than failing.
 */
fun EligibleUser.Companion.fromJsonArray(json: String?): Array<EligibleUser> {
    return accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(EligibleUser.serializer()), json ?: "[]")
        .toTypedArray()
}

fun EligibleUser.toJsonPretty(): String {
    return accessTokenRequestBodyJsonPrettySerializer.encodeToString(EligibleUser.serializer(), this)
}
