package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/** Converts `this` object to json value */
fun ForgotPasswordRequestBody.toJson(): String
        = AccessTokenRequestBodyJsonSerializer.encodeToString(
        ForgotPasswordRequestBody.serializer(), this)


/** converts an array of [ForgotPasswordRequestBody] to json string */
@Suppress("UNUSED", "UNUSED_PARAMETER")
fun ForgotPasswordRequestBody.Companion.toJson(array: Array<ForgotPasswordRequestBody>): String
        = AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(ForgotPasswordRequestBody.serializer()), array.toList())


/** Converts json string's data into [ForgotPasswordRequestBody] object */
@Suppress("UNUSED", "UNUSED_PARAMETER", "NAME_SHADOWING", "UNUSED_VARIABLE")
fun ForgotPasswordRequestBody.Companion.fromJson(json: String?): ForgotPasswordRequestBody {
    // A null input becomes an empty object, and because email has no default, decoding it throws a
    // SerializationException.
    val json = json ?: "{}"
    val module = AccessTokenRequestBodyJsonSerializer.serializersModule
    // Decoding goes through the shared access-token serializer, so its settings govern what input
    // is accepted here.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ForgotPasswordRequestBody.serializer(), json)
}


/** Converts a json string to array of [ForgotPasswordRequestBody] */
@Suppress("UNUSED", "UNUSED_PARAMETER")
fun ForgotPasswordRequestBody.Companion.fromJsonArray(json: String?): Array<ForgotPasswordRequestBody>
        = AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(ForgotPasswordRequestBody.serializer()), json ?: "[]").toTypedArray()


/** Encodes [ForgotPasswordRequestBody] object to a pretty json string */
fun ForgotPasswordRequestBody.toJsonPretty(): String {
    // Pretty output uses a separate serializer instance, so settings changed on the compact one do
    // not carry over.
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
            ForgotPasswordRequestBody.serializer(), this)
}
