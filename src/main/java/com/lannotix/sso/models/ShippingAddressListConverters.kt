/*
 * Extension functions convert ShippingAddressList to and from JSON, singly or as arrays, through
 * the shared AccessTokenRequestBodyJsonSerializer, with toJsonPretty using the pretty serializer
 * instead; arrays travel as JSON lists via ListSerializer.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun ShippingAddressList.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ShippingAddressList.serializer(), this)
fun ShippingAddressList.Companion.toJson(array: Array<ShippingAddressList>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ShippingAddressList.serializer()), array.toList())
/**
 * A null argument is replaced by "{}" before decoding instead of reaching the decoder as null.
 */
fun ShippingAddressList.Companion.fromJson(json: String?): ShippingAddressList = AccessTokenRequestBodyJsonSerializer.decodeFromString(ShippingAddressList.serializer(), json ?: "{}")
/**
 * A null argument becomes "[]", so the result is an empty array.
 */
fun ShippingAddressList.Companion.fromJsonArray(json: String?): Array<ShippingAddressList> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ShippingAddressList.serializer()), json ?: "[]").toTypedArray()
fun ShippingAddressList.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ShippingAddressList.serializer(), this)
