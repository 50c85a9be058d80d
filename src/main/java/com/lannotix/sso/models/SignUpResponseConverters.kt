package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/*
        Marshaling helpers for JSON

        Converting to JSON strings can be done directly with the `toJson`
        methods defined on this type, for example:

         val jsonData = SignUpResponse(id = id)
         val jsonString = jsonData.toJson()

        Null input to `fromJson` / `fromJsonArray` is read as an empty
        object / array.
       */
fun SignUpResponse.toJson() = AccessTokenRequestBodyJsonSerializer.encodeToString(SignUpResponse.serializer(), this)

/**
 * The array becomes a List because ListSerializer encodes lists; the output is a JSON array.
 */
fun SignUpResponse.Companion.toJson(array: Array<SignUpResponse>) =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input yields an instance whose id is null. Malformed JSON throws instead of returning a
 * value.
 */
fun SignUpResponse.Companion.fromJson(json: String?): SignUpResponse =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(deserializer = serializer(), string = json ?: "{}")

/**
 * Decodes into a List and then copies it into a new array.
 */
fun SignUpResponse.Companion.fromJsonArray(json: String?): Array<SignUpResponse> =
    AccessTokenRequestBodyJsonSerializer
        .decodeFromString(deserializer = ListSerializer(SignUpResponse.serializer()), string = json ?: "[]")
        .toTypedArray()

fun SignUpResponse.toJsonPretty() = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(SignUpResponse.serializer(), this)
