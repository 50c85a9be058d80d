/*
 * Encodes and decodes PickupInfo as JSON, singly or as arrays, through the shared
 * actionJsonSerializer, with a pretty-printed variant for single objects.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun PickupInfo.toJson(): String = actionJsonSerializer.encodeToString(PickupInfo.serializer(), this)
fun PickupInfo.Companion.toJson(array: Array<PickupInfo>): String = actionJsonSerializer.encodeToString(ListSerializer(PickupInfo.serializer()), array.toList())
/**
 * A null input is decoded as "{}", giving a PickupInfo with every field null.
 */
fun PickupInfo.Companion.fromJson(json: String?): PickupInfo = actionJsonSerializer.serializersModule.let { actionJsonSerializer.decodeFromString(PickupInfo.serializer(), json ?: "{}") }
/**
 * A null input yields an empty array.
 */
fun PickupInfo.Companion.fromJsonArray(json: String?): Array<PickupInfo> = actionJsonSerializer.decodeFromString(ListSerializer(PickupInfo.serializer()), json ?: "[]").toTypedArray()
fun PickupInfo.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(PickupInfo.serializer(), this)
