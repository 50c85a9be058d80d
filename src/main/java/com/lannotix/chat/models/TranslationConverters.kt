/*
 * Gives Translation the same string conversions as the other model converters, backed by the
 * shared kotlinx.serialization Json instances. Decoding and compact encoding use
 * accrualTransactionResponseJsonSerializer with Translation.serializer(). toJsonPretty is the only
 * function that uses accrualTransactionResponseJsonPrettySerializer. Each call stands alone, with
 * no shared mutable state.
 */
package com.lannotix.chat.models

/**
 * Null input is replaced by "{}" before decoding, so decodeFromString never receives null.
 */
fun com.lannotix.chat.models.Translation.Companion.fromJson(json: kotlin.String?): com.lannotix.chat.models.Translation =
        accrualTransactionResponseJsonSerializer.decodeFromString(com.lannotix.chat.models.Translation.serializer(),
                                                                  json ?: "{}")

/**
 * Null becomes "[]", so a missing payload decodes to a zero-length array; the decoded List is
 * copied with toTypedArray.
 */
fun com.lannotix.chat.models.Translation.Companion.fromJsonArray(json: kotlin.String?): Array<com.lannotix.chat.models.Translation> =
        accrualTransactionResponseJsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(com.lannotix.chat.models.Translation.serializer()),
                                                                  json ?: "[]").toTypedArray()

fun com.lannotix.chat.models.Translation.toJson(): kotlin.String =
        accrualTransactionResponseJsonSerializer.encodeToString(com.lannotix.chat.models.Translation.serializer(),
                                                                this)

/**
 * Same serializer as toJson, but its output is shaped by the pretty Json instance's configuration.
 */
fun com.lannotix.chat.models.Translation.toJsonPretty(): kotlin.String =
        accrualTransactionResponseJsonPrettySerializer.encodeToString(com.lannotix.chat.models.Translation.serializer(),
                                                                      this)

/**
 * Array input is converted with toList so that it matches the List type ListSerializer expects.
 */
fun com.lannotix.chat.models.Translation.Companion.toJson(array: kotlin.Array<com.lannotix.chat.models.Translation>): kotlin.String =
        accrualTransactionResponseJsonSerializer.encodeToString(kotlinx.serialization.builtins.ListSerializer(com.lannotix.chat.models.Translation.serializer()),
                                                                array.toList())
