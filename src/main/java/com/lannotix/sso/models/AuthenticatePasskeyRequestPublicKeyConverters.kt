/*
 * Converts AuthenticatePasskeyRequestPublicKey to and from JSON text, singly or as a list, by
 * pairing the class's generated serializer with the shared AccessTokenRequestBodyJsonSerializer
 * instances. Each function is a stateless wrapper, and the decoders substitute an empty JSON value
 * when given null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

public fun AuthenticatePasskeyRequestPublicKey.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        AuthenticatePasskeyRequestPublicKey.serializer(),
        this
    )
}

/**
 * The array is copied into a List so ListSerializer can encode it as a JSON array.
 */
public fun AuthenticatePasskeyRequestPublicKey.Companion.toJson(array: Array<AuthenticatePasskeyRequestPublicKey>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(AuthenticatePasskeyRequestPublicKey.serializer()),
        array.toList()
    )
}

/**
 * A null input is decoded as the empty object "{}" rather than being rejected before decoding.
 */
public fun AuthenticatePasskeyRequestPublicKey.Companion.fromJson(json: String?): AuthenticatePasskeyRequestPublicKey {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        AuthenticatePasskeyRequestPublicKey.serializer(),
        json ?: "{}"
    )
}

/**
 * A null input is decoded as "[]", which yields an empty array.
 */
public fun AuthenticatePasskeyRequestPublicKey.Companion.fromJsonArray(json: String?): Array<AuthenticatePasskeyRequestPublicKey> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(AuthenticatePasskeyRequestPublicKey.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Encodes the same way as toJson but through the pretty-printing serializer, for human-readable
 * output.
 */
public fun AuthenticatePasskeyRequestPublicKey.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        AuthenticatePasskeyRequestPublicKey.serializer(),
        this
    )
}
