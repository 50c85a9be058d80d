/*
 * Gives ShippingAddressListList the same JSON helpers as its element type: toJson and fromJson for
 * one value, Companion overloads for arrays encoded as JSON lists through ListSerializer, and
 * toJsonPretty through the pretty serializer, all sharing the AccessTokenRequestBodyJsonSerializer
 * configuration.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun ShippingAddressListList.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ShippingAddressListList.serializer(), this)
fun ShippingAddressListList.Companion.toJson(array: Array<ShippingAddressListList>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ShippingAddressListList.serializer()), array.toList())
/**
 * A null argument is replaced by "{}", an object in which the required list field is absent.
 */
fun ShippingAddressListList.Companion.fromJson(json: String?): ShippingAddressListList = AccessTokenRequestBodyJsonSerializer.decodeFromString(ShippingAddressListList.serializer(), json ?: "{}")
/**
 * A null argument becomes "[]", giving an empty array.
 */
fun ShippingAddressListList.Companion.fromJsonArray(json: String?): Array<ShippingAddressListList> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ShippingAddressListList.serializer()), json ?: "[]").toTypedArray()
fun ShippingAddressListList.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ShippingAddressListList.serializer(), this)
