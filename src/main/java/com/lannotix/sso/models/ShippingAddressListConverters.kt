package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun ShippingAddressList.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(ShippingAddressList.serializer(), this)
fun ShippingAddressList.Companion.toJson(array: Array<ShippingAddressList>): String = accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ShippingAddressList.serializer()), array.toList())
/**
 * A null input is decoded as "{}", so it succeeds only if every ShippingAddressList field may be
 * absent.
 */
fun ShippingAddressList.Companion.fromJson(json: String?): ShippingAddressList = accessTokenRequestBodyJsonSerializer.decodeFromString(ShippingAddressList.serializer(), json ?: "{}")
/**
 * A null input becomes "[]" and yields an empty array.
 */
fun ShippingAddressList.Companion.fromJsonArray(json: String?): Array<ShippingAddressList> = accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ShippingAddressList.serializer()), json ?: "[]").toTypedArray()
fun ShippingAddressList.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(ShippingAddressList.serializer(), this)
