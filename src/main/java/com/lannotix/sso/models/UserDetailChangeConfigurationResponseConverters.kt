/*
 * Gives UserDetailChangeConfigurationResponse the same JSON conversions as User, through
 * AccessTokenRequestBodyJsonSerializer, with arrays converted to and from a List so ListSerializer
 * can handle them, and with toJsonPretty using the pretty-printing instance.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun UserDetailChangeConfigurationResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(UserDetailChangeConfigurationResponse.serializer(), this)
/**
 * toList copies the array into a list, so an empty array encodes as [].
 */
fun UserDetailChangeConfigurationResponse.Companion.toJson(array: Array<UserDetailChangeConfigurationResponse>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(UserDetailChangeConfigurationResponse.serializer()), array.toList())
fun UserDetailChangeConfigurationResponse.Companion.fromJson(json: String?): UserDetailChangeConfigurationResponse {
    // Null is swapped for "{}" so that decodeFromString always receives text; malformed text still
    // throws from decodeFromString rather than returning null.
    val jsonValue = json ?: "{}"
    return AccessTokenRequestBodyJsonSerializer
            .decodeFromString(UserDetailChangeConfigurationResponse.serializer(), jsonValue)
}
fun UserDetailChangeConfigurationResponse.Companion.fromJsonArray(json: String?): Array<UserDetailChangeConfigurationResponse> {
    val jsonValue = json ?: "[]"
    return AccessTokenRequestBodyJsonSerializer
            .decodeFromString(ListSerializer(UserDetailChangeConfigurationResponse.serializer()), jsonValue).toTypedArray()
}
fun UserDetailChangeConfigurationResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(UserDetailChangeConfigurationResponse.serializer(), this)
