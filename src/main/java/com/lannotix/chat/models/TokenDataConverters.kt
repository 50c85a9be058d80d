/*
 * Adds JSON conversion to TokenData as extension functions that decode single objects and arrays
 * from strings and encode them back. Every function except toJsonPretty goes through the shared
 * accrualTransactionResponseJsonSerializer instance with the generated TokenData serializer.
 * toJsonPretty uses accrualTransactionResponseJsonPrettySerializer instead. The functions keep no
 * state of their own and need no call order.
 */
package com.lannotix.chat.models

/**
 * A null string is swapped for "{}", so the decoder always receives text.
 */
fun com.lannotix.chat.models.TokenData.Companion.fromJson(json: kotlin.String?): com.lannotix.chat.models.TokenData =
        accrualTransactionResponseJsonSerializer.decodeFromString(com.lannotix.chat.models.TokenData.serializer(),
                                                                  json ?: "{}")

/**
 * Decodes with a list serializer and copies the result into an array; null input becomes "[]" and
 * yields an empty array.
 */
fun com.lannotix.chat.models.TokenData.Companion.fromJsonArray(json: kotlin.String?): Array<com.lannotix.chat.models.TokenData> =
        accrualTransactionResponseJsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(com.lannotix.chat.models.TokenData.serializer()),
                                                                  json ?: "[]").toTypedArray()

fun com.lannotix.chat.models.TokenData.toJson(): kotlin.String =
        accrualTransactionResponseJsonSerializer.encodeToString(com.lannotix.chat.models.TokenData.serializer(),
                                                                this)

/**
 * Differs from toJson only in the Json instance used, so layout follows that instance's settings.
 */
fun com.lannotix.chat.models.TokenData.toJsonPretty(): kotlin.String =
        accrualTransactionResponseJsonPrettySerializer.encodeToString(com.lannotix.chat.models.TokenData.serializer(),
                                                                      this)

/**
 * The array is turned into a list because ListSerializer encodes List values; an empty array
 * encodes as "[]".
 */
fun com.lannotix.chat.models.TokenData.Companion.toJson(array: kotlin.Array<com.lannotix.chat.models.TokenData>): kotlin.String =
        accrualTransactionResponseJsonSerializer.encodeToString(kotlinx.serialization.builtins.ListSerializer(com.lannotix.chat.models.TokenData.serializer()),
                                                                array.toList())
