/*
 * Converts RequestOtpBody values and arrays to and from JSON text through shared serializer
 * instances, with arrays carried as JSON lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun RequestOtpBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    RequestOtpBody.serializer(),
    this
)

/**
 * The array is copied into a list because ListSerializer encodes lists.
 */
fun RequestOtpBody.Companion.toJson(array: Array<RequestOtpBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(RequestOtpBody.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as an empty JSON object.
 */
fun RequestOtpBody.Companion.fromJson(json: String?): RequestOtpBody =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        RequestOtpBody.serializer(),
        json ?: "{}"
    )

/**
 * A null input decodes as an empty list, giving an empty array.
 */
fun RequestOtpBody.Companion.fromJsonArray(json: String?): Array<RequestOtpBody> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(RequestOtpBody.serializer()),
        json ?: "[]"
    ).toTypedArray()

/**
 * Uses the pretty serializer instead of the compact one.
 */
fun RequestOtpBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
    RequestOtpBody.serializer(),
    this
)
