/*
 * JSON conversion for MobileLoginRequest, built like the other model converters on the same
 * compact and pretty Json instances.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun MobileLoginRequest.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(MobileLoginRequest.serializer(), this)
}

fun MobileLoginRequest.Companion.toJson(array: Array<MobileLoginRequest>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(MobileLoginRequest.serializer()),
                                                               array.toList())
}

/**
 * A null input falls back to "{}", which lacks the required mobilePhone, so decoding throws a
 * serialization exception and returns no instance.
 */
fun MobileLoginRequest.Companion.fromJson(json: String?): MobileLoginRequest {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        serializer(), json ?: "{}")
}

/**
 * A null input gives an empty array, and if any element lacks mobilePhone the whole decode throws.
 */
fun MobileLoginRequest.Companion.fromJsonArray(json: String?): Array<MobileLoginRequest> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(MobileLoginRequest.serializer()),
                                                                 json ?: "[]").toTypedArray()
}

fun MobileLoginRequest.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(MobileLoginRequest.serializer(), this)
}
