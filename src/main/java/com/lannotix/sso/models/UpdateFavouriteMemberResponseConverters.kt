/*
 * Converts UpdateFavouriteMemberResponse to and from JSON through the shared
 * AccessTokenRequestBodyJsonSerializer, for single objects and arrays, plus a pretty-printed
 * encoder; both decoders replace null input with an empty JSON literal first.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun UpdateFavouriteMemberResponse.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer
        .encodeToString(UpdateFavouriteMemberResponse.serializer(), this)
}

/**
 * The array is copied to a List because ListSerializer encodes lists; the output is a JSON array.
 */
fun UpdateFavouriteMemberResponse.Companion.toJson(array: Array<UpdateFavouriteMemberResponse>): String {
    return AccessTokenRequestBodyJsonSerializer
        .encodeToString(ListSerializer(UpdateFavouriteMemberResponse.serializer()), array.toList())
}

/**
 * A null argument is parsed as "{}", so the result depends on how the serializer treats missing
 * fields.
 */
fun UpdateFavouriteMemberResponse.Companion.fromJson(json: String?): UpdateFavouriteMemberResponse {
    return AccessTokenRequestBodyJsonSerializer.serializersModule
        .let { AccessTokenRequestBodyJsonSerializer.decodeFromString(UpdateFavouriteMemberResponse.serializer(), json ?: "{}") }
}

/**
 * Null input becomes "[]", which decodes to an empty array instead of failing.
 */
fun UpdateFavouriteMemberResponse.Companion.fromJsonArray(json: String?): Array<UpdateFavouriteMemberResponse> {
    return AccessTokenRequestBodyJsonSerializer
        .decodeFromString(ListSerializer(UpdateFavouriteMemberResponse.serializer()), json ?: "[]")
        .toTypedArray()
}

fun UpdateFavouriteMemberResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer
        .encodeToString(UpdateFavouriteMemberResponse.serializer(), this)
}
