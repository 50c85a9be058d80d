/*
 * Extension functions that turn a User or an array of Users into JSON text and back through
 * AccessTokenRequestBodyJsonSerializer, with toJsonPretty using the separate pretty-printing
 * instance.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun User.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(User.serializer(), this)
fun User.Companion.toJson(array: Array<User>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(User.serializer()), array.toList())
fun User.Companion.fromJson(json: String?): User {
    val jsonValue = json ?: "{}"
    return AccessTokenRequestBodyJsonSerializer
            .decodeFromString(User.serializer(), jsonValue)
}
fun User.Companion.fromJsonArray(json: String?): Array<User> {
    // A null input becomes "[]", which decodes to an empty array instead of failing.
    val jsonValue = json ?: "[]"
    return AccessTokenRequestBodyJsonSerializer
            .decodeFromString(ListSerializer(User.serializer()), jsonValue).toTypedArray()
}
fun User.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(User.serializer(), this)
