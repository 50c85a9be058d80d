/*
 * Converts FavouriteMemberResponse objects and arrays to and from JSON through the shared
 * AccessTokenRequestBodyJsonSerializer, plus a pretty-printed form for single objects.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/*
 * Serializers
 * Used to convert `FavouriteMemberResponse` to/from JSON
 */

fun FavouriteMemberResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(FavouriteMemberResponse.serializer(), this)
/**
 * The array is copied into a List so ListSerializer can write it as a JSON array.
 */
fun FavouriteMemberResponse.Companion.toJson(array: Array<FavouriteMemberResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(FavouriteMemberResponse.serializer()), array.toList())

/**
 * A null input becomes "{}", which yields a response with favoriteMembers set to null because that
 * field defaults to null.
 */
fun FavouriteMemberResponse.Companion.fromJson(json: String?): FavouriteMemberResponse = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input becomes "[]", so the result is an empty array.
 */
fun FavouriteMemberResponse.Companion.fromJsonArray(json: String?): Array<FavouriteMemberResponse> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(FavouriteMemberResponse.serializer()), json ?: "[]").toTypedArray()

/* Additional Serializers */

fun FavouriteMemberResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(FavouriteMemberResponse.serializer(), this)
