package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encode json string using object data
 * @return json string
 */
inline fun UserDetailsList.toJson(): String =
  accrualTransactionResponseJsonSerializer.encodeToString(UserDetailsList.serializer(), this)


/**
 * Encode json string  of the array of objects
 * @param array
 * @return json string
 */
inline fun UserDetailsList.Companion.toJson(array: Array<UserDetailsList>): String =
  accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserDetailsList.
  serializer()), array.toList())

/**
 * Decode object data from json string
 * @param json String
 * @return object data
 */
inline fun UserDetailsList.Companion.fromJson(json: String?): UserDetailsList =
accrualTransactionResponseJsonSerializer.decodeFromString(UserDetailsList.serializer(),
  json ?: "{}")

/**
 * Decode object data from json string as array of data
 * @param json String
 * @return array data
 */
inline fun UserDetailsList.Companion.fromJsonArray(json: String?): Array<UserDetailsList> =
accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserDetailsList.
  serializer()), json ?: "[]").toTypedArray()


/**
 * pretty json
 */
inline fun UserDetailsList.toJsonPretty(): String =
accrualTransactionResponseJsonPrettySerializer.encodeToString(UserDetailsList.serializer(),
  this)
