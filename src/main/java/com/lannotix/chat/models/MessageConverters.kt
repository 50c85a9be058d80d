/*
 * Extension functions that turn a Message or an array of them into JSON text and back through
 * accrualTransactionResponseJsonSerializer, plus a pretty-printed form for a single message.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun Message.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(Message.serializer(), this)

/**
 * The array is turned into a List because ListSerializer encodes lists. Element order is kept, and
 * an empty array gives [].
 */
fun Message.Companion.toJson(array: Array<Message>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(Message.serializer()), array.toList())

//Defaults to '{}' if json is null
fun Message.Companion.fromJson(json: String?): Message {
    val jsonString = json ?: "{}"

    // Malformed input makes the serializer throw, and that exception reaches the caller.
    return accrualTransactionResponseJsonSerializer.decodeFromString<Message>(jsonString)
}

//Defaults to '[]' if json is null
fun Message.Companion.fromJsonArray(json: String?): Array<Message> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(Message.serializer()), json ?: "[]").toTypedArray()


/**
 * Only single messages have a pretty form here.
 */
fun Message.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(Message.serializer(), this)
