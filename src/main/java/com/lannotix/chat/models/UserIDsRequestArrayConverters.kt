package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encode json string using object data
 * @return json string
 */
inline fun UserIDsRequestArray.toJson(): String =
  accrualTransactionResponseJsonSerializer.encodeToString(UserIDsRequestArray.serializer(), this)


/**
 * Encode json string  of the array of objects
 * @param array
 * @return json string
 */
inline fun UserIDsRequestArray.Companion.toJson(array: Array<UserIDsRequestArray>): String =
  accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserIDsRequestArray.
  serializer()), array.toList())

/**
 * Decode object data from json string
 * @param json String
 * @return object data
 */
inline fun UserIDsRequestArray.Companion.fromJson(json: String?): UserIDsRequestArray =
accrualTransactionResponseJsonSerializer.decodeFromString(UserIDsRequestArray.serializer(),
  json ?: "{}")

/**
 * Decode object data from json string as array of data
 * @param json String
 * @return array data
 */
inline fun UserIDsRequestArray.Companion.fromJsonArray(json: String?): Array<UserIDsRequestArray> =
accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserIDsRequestArray.
  serializer()), json ?: "[]").toTypedArray()


/**
 * pretty json
 */
inline fun UserIDsRequestArray.toJsonPretty(): String =
accrualTransactionResponseJsonPrettySerializer.encodeToString(UserIDsRequestArray.serializer(),
  this)
