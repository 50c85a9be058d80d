package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/*****
 * This method converts the current instance of [TwoFATokenResponse] to a JSON string.
 *****/
fun TwoFATokenResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer
    .encodeToString(TwoFATokenResponse.serializer(), this)

/*****
 * This method converts an array of [TwoFATokenResponse] instances to a JSON string.
 *****/
fun TwoFATokenResponse.Companion.toJson(array: Array<TwoFATokenResponse>): String = AccessTokenRequestBodyJsonSerializer
    .encodeToString(ListSerializer(TwoFATokenResponse.serializer()), array.asList())

/*****
 * This method converts a JSON string to an object of [TwoFATokenResponse].
 *****/
fun TwoFATokenResponse.Companion.fromJson(json: String?): TwoFATokenResponse = AccessTokenRequestBodyJsonSerializer
    .decodeFromString<TwoFATokenResponse>(json ?: "{}")

/*****
 * This method converts a JSON string to an array of [TwoFATokenResponse] objects.
 *****/
fun TwoFATokenResponse.Companion.fromJsonArray(json: String?): Array<TwoFATokenResponse> = AccessTokenRequestBodyJsonSerializer
    .decodeFromString(ListSerializer(TwoFATokenResponse.serializer()), json ?: "[]").toTypedArray()

/*****
 * This method converts the current instance of [TwoFATokenResponse] to a pretty-printed JSON string.
 *****/
fun TwoFATokenResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer
    .encodeToString(TwoFATokenResponse.serializer(), this)
