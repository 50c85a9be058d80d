/*
 * Converts AuthenticatorRegistrationOptionResponse values to and from JSON text, singly or as
 * arrays, through the shared AccessTokenRequestBodyJsonSerializer; the array forms go through a
 * list serializer and convert between Array and List at the edges.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AuthenticatorRegistrationOptionResponse.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatorRegistrationOptionResponse.serializer(), this)
}

/**
 * The array is copied into a List because the list serializer encodes a List.
 */
fun AuthenticatorRegistrationOptionResponse.Companion.toJson(
    array: Array<AuthenticatorRegistrationOptionResponse>
): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(AuthenticatorRegistrationOptionResponse.serializer()),
        array.toList()
    )
}

/**
 * A null string is decoded as an empty object, which carries none of the required user, challenge
 * or rp fields.
 */
fun AuthenticatorRegistrationOptionResponse.Companion.fromJson(
    json: String?
): AuthenticatorRegistrationOptionResponse {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<AuthenticatorRegistrationOptionResponse>(
        json ?: "{}"
    )
}

/**
 * A null string decodes to an empty array.
 */
fun AuthenticatorRegistrationOptionResponse.Companion.fromJsonArray(
    json: String?
): Array<AuthenticatorRegistrationOptionResponse> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(AuthenticatorRegistrationOptionResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Same encoding as toJson, but through the separate AccessTokenRequestBodyJsonPrettySerializer
 * instance.
 */
fun AuthenticatorRegistrationOptionResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatorRegistrationOptionResponse.serializer(), this)
}
