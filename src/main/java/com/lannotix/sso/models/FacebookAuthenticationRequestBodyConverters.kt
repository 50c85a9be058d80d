/*
 * Converts FacebookAuthenticationRequestBody values to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, with AccessTokenRequestBodyJsonPrettySerializer used only
 * for pretty output. Single values use the class's generated serializer, while arrays are wrapped
 * in a ListSerializer and passed as or returned from a List.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun FacebookAuthenticationRequestBody.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(FacebookAuthenticationRequestBody.serializer(), this)
}


fun FacebookAuthenticationRequestBody.Companion.toJson(array: Array<FacebookAuthenticationRequestBody>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(FacebookAuthenticationRequestBody.serializer()), array.toList())
}


fun FacebookAuthenticationRequestBody.Companion.fromJson(json: String?): FacebookAuthenticationRequestBody {
    val serializer = AccessTokenRequestBodyJsonSerializer
    // A null input is decoded as an empty JSON object, which succeeds only when every property has
    // a default value; otherwise decoding throws.
    val string = json ?: "{}"
    val serializersModule = serializer.serializersModule
    return serializer.decodeFromString(FacebookAuthenticationRequestBody.serializer(), string)
}


fun FacebookAuthenticationRequestBody.Companion.fromJsonArray(json: String?): Array<FacebookAuthenticationRequestBody> {
    // A null input is treated as an empty JSON array and yields a zero-length array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(FacebookAuthenticationRequestBody.serializer()), json ?: "[]").toTypedArray()
}


fun FacebookAuthenticationRequestBody.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(FacebookAuthenticationRequestBody.serializer(), this)
}
