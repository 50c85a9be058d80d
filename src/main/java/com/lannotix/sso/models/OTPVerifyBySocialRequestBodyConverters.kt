/*
 * Converts this request body to and from JSON strings through the shared serializer objects,
 * either singly or as arrays. Arrays are turned into lists so that ListSerializer can encode them,
 * and decoded lists are turned back into arrays. Only single objects have a pretty-printed form.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun OTPVerifyBySocialRequestBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    OTPVerifyBySocialRequestBody.serializer(), this)

fun OTPVerifyBySocialRequestBody.Companion.toJson(`array`: Array<OTPVerifyBySocialRequestBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(OTPVerifyBySocialRequestBody.serializer()),
        `array`.toList())

/**
 * A null string is decoded as an empty JSON object.
 */
fun OTPVerifyBySocialRequestBody.Companion.fromJson(json: String?): OTPVerifyBySocialRequestBody =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(OTPVerifyBySocialRequestBody.serializer(), json ?: "{}")

/**
 * A null string decodes to an empty array.
 */
fun OTPVerifyBySocialRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyBySocialRequestBody> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(OTPVerifyBySocialRequestBody.serializer()),
        json ?: "[]").toTypedArray()

fun OTPVerifyBySocialRequestBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
    OTPVerifyBySocialRequestBody.serializer(), this)
