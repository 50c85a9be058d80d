/*
 * Converts VerifyOTPLoginRequest values to and from JSON text, either singly or as arrays, using
 * shared compact and pretty-printing serializer instances.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encodes one request with the compact serializer.
 */
fun VerifyOTPLoginRequest.toJson(): String =
	AccessTokenRequestBodyJsonSerializer.encodeToString(
		VerifyOTPLoginRequest.serializer(),
		this
	)

/**
 * Encodes the array as a JSON list by turning it into a List first.
 */
fun VerifyOTPLoginRequest.Companion.toJson(
	array: Array<VerifyOTPLoginRequest>
): String =
	AccessTokenRequestBodyJsonSerializer.encodeToString(
		ListSerializer(VerifyOTPLoginRequest.serializer()),
		array.toList()
	)

/**
 * A null input is decoded as the empty object "{}" instead of being passed on as null.
 */
fun VerifyOTPLoginRequest.Companion.fromJson(json: String?): VerifyOTPLoginRequest =
	AccessTokenRequestBodyJsonSerializer.decodeFromString(
		VerifyOTPLoginRequest.serializer(),
		json ?: "{}"
	)

/**
 * A null input is decoded as "[]", which yields an empty array.
 */
fun VerifyOTPLoginRequest.Companion.fromJsonArray(json: String?): Array<VerifyOTPLoginRequest> =
	AccessTokenRequestBodyJsonSerializer.decodeFromString(
		ListSerializer(VerifyOTPLoginRequest.serializer()),
		json ?: "[]"
	).toTypedArray()

/**
 * Works like toJson, but uses the pretty-printing serializer for readable output.
 */
fun VerifyOTPLoginRequest.toJsonPretty(): String =
	AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
		VerifyOTPLoginRequest.serializer(),
		this
	)
