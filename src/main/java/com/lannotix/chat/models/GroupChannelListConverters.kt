/*
 * Adds JSON conversion for GroupChannelList: toJson, fromJson and the array variants share
 * accrualTransactionResponseJsonSerializer, while toJsonPretty uses the pretty-printing
 * serializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

public fun GroupChannelList.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(GroupChannelList.serializer(),
    this)

public fun GroupChannelList.Companion.toJson(array: Array<GroupChannelList>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer<GroupChannelList>(GroupChannelList.serializer()),
    array.toList())

/**
 * A null input becomes "{}", which has no "list" key; since list has no default,
 * kotlinx.serialization throws a missing-field error.
 */
public fun GroupChannelList.Companion.fromJson(json: String?): GroupChannelList =
    accrualTransactionResponseJsonSerializer.decodeFromString(GroupChannelList.serializer(),
    json ?: "{}")

/**
 * A null input is read as "[]" and yields an empty array.
 */
public fun GroupChannelList.Companion.fromJsonArray(json: String?): Array<GroupChannelList> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer<GroupChannelList>(GroupChannelList.serializer()),
    json ?: "[]").toTypedArray()

public fun GroupChannelList.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(GroupChannelList.serializer(),
    this)
