package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/** @return this object as a JSON object. */
fun AddFavouriteMemberResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(AddFavouriteMemberResponse.serializer(), this)

/**
 * Serialize an array of AddFavouriteMemberResponse objects to a JSON array.
 *
 * @param[array] The array of AddFavouriteMemberResponse objects to serialize.
 * @return The JSON array.
 */
fun AddFavouriteMemberResponse.Companion.toJson(
    array: Array<AddFavouriteMemberResponse>
): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    ListSerializer(AddFavouriteMemberResponse.serializer()),
    array.toList()
)

/**
 * Deserialize a JSON object to an AddFavouriteMemberResponse object.
 *
 * @param[json] The JSON object to deserialize.
 * @return The AddFavouriteMemberResponse object.
 */
fun AddFavouriteMemberResponse.Companion.fromJson(
    json: String?
): AddFavouriteMemberResponse = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    AddFavouriteMemberResponse.serializer(),
    json ?: "{}"
)

/**
 * Deserialize a JSON array to an array of AddFavouriteMemberResponse objects.
 *
 * @param[json] The JSON array to deserialize.
 * @return The array of AddFavouriteMemberResponse objects.
 */
fun AddFavouriteMemberResponse.Companion.fromJsonArray(
    json: String?
): Array<AddFavouriteMemberResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    ListSerializer(AddFavouriteMemberResponse.serializer()),
    json ?: "[]"
).toTypedArray()

/** @return this object as a pretty printed JSON object */
fun AddFavouriteMemberResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AddFavouriteMemberResponse.serializer(), this)
