/*
 * Converts FavouriteMember values and arrays to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, with a pretty-printed variant from
 * AccessTokenRequestBodyJsonPrettySerializer for single values.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/*
 * Serializers
 * Used to convert `FavouriteMember` to/from JSON
 */

fun FavouriteMember.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(FavouriteMember.serializer(), this)
/**
 * The array is copied into a List first because ListSerializer encodes lists, producing a JSON
 * array.
 */
fun FavouriteMember.Companion.toJson(array: Array<FavouriteMember>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(FavouriteMember.serializer()), array.toList())

/**
 * A null input is decoded as "{}", so the result then depends on FavouriteMember accepting an
 * object with no fields.
 */
fun FavouriteMember.Companion.fromJson(json: String?): FavouriteMember = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input is decoded as "[]", giving an empty array.
 */
fun FavouriteMember.Companion.fromJsonArray(json: String?): Array<FavouriteMember> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(FavouriteMember.serializer()), json ?: "[]").toTypedArray()

/* Additional Serializers */

fun FavouriteMember.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(FavouriteMember.serializer(), this)
