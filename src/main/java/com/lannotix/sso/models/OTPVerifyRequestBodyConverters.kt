/*
 * Extension functions turn OTPVerifyRequestBody values, one at a time or as arrays, into JSON and
 * back through the shared AccessTokenRequestBodyJsonSerializer, and add a pretty-printed variant
 * for single values. Arrays are encoded and decoded as lists and converted at the edge.
 */
package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun OTPVerifyRequestBody.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(this)
}

fun OTPVerifyRequestBody.Companion.toJson(array: Array<OTPVerifyRequestBody>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())
}

fun OTPVerifyRequestBody.Companion.fromJson(json: String?): OTPVerifyRequestBody {
    AccessTokenRequestBodyJsonSerializer.serializersModule
    // A null input is decoded as an empty object, "{}".
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
}

fun OTPVerifyRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyRequestBody> {
    // A null input becomes "[]", which gives an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<List<OTPVerifyRequestBody>>(json ?: "[]").toTypedArray()
}

fun OTPVerifyRequestBody.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
}
