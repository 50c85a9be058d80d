/*
 * Converts PassKeyUser values, one at a time or as arrays, into JSON and back with the
 * AccessTokenRequestBody serializer pair. Arrays pass through List on both the encode and decode
 * paths.
 */
package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Produces compact output, while toJsonPretty below uses the pretty serializer.
 */
fun PassKeyUser.toJson():String{
    return AccessTokenRequestBodyJsonSerializer.encodeToString(this)
}

fun PassKeyUser.Companion.toJson(array: Array<PassKeyUser>):String{
    return AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())
}

fun PassKeyUser.Companion.fromJson(json:String?): PassKeyUser{
    AccessTokenRequestBodyJsonSerializer.serializersModule
    // A null input is decoded as "{}". Because id and name have no defaults, that decode throws a
    // missing-field error.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
}

fun PassKeyUser.Companion.fromJsonArray(json:String?):Array<PassKeyUser>{
    // A null input becomes "[]", which yields an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<List<PassKeyUser>>(json ?: "[]").toTypedArray()
}

fun PassKeyUser.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
}
