/*
 * Extension functions convert DataItem values and arrays to and from JSON text through one shared
 * serializer object, with a second serializer used only for pretty-printed output.
 */
package com.lannotix.chat.models

fun DataItem.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(DataItem.serializer(), this)
/**
 * Arrays are encoded and decoded as JSON lists, so the array is viewed as a list going out and the
 * decoded list is copied back into an array.
 */
fun DataItem.Companion.toJson(array: Array<DataItem>): String = accrualTransactionResponseJsonSerializer.encodeToString(kotlinx.serialization.builtins.ListSerializer(DataItem.serializer()), array.asList())

fun DataItem.Companion.fromJson(json: String?): DataItem = accrualTransactionResponseJsonSerializer.decodeFromString(serializer(), json ?: "{}")
fun DataItem.Companion.fromJsonArray(json: String?): Array<DataItem>  = accrualTransactionResponseJsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(DataItem.serializer()), json ?: "[]").toTypedArray()

fun DataItem.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(DataItem.serializer(), this)
