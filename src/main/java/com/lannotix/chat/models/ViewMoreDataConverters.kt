/*
 * Encodes ViewMoreData values, singly or as arrays, to JSON and decodes them back through shared
 * compact and pretty serializer instances, treating null input as an empty object or an empty
 * array.
 */
package com.lannotix.chat.models

/**
 * JSON serialization of `ViewMoreData`.
 */
fun ViewMoreData.toJson(): String {
  val json = accrualTransactionResponseJsonSerializer
  return json.encodeToString(ViewMoreData.serializer(), this)
}

/**
 * JSON serialization of `Array<ViewMoreData>`.
 */
fun ViewMoreData.Companion.toJson(array: Array<ViewMoreData>): String {
  val json = accrualTransactionResponseJsonSerializer
  // The array is turned into a List because ListSerializer encodes lists, not arrays.
  return json.encodeToString(kotlinx.serialization.builtins.ListSerializer(ViewMoreData.serializer()), array.toList())
}

/**
 * JSON deserialization of `ViewMoreData`.
 */
fun ViewMoreData.Companion.fromJson(json: String?): ViewMoreData {
  val jsonSerializer = accrualTransactionResponseJsonSerializer
  // Null input becomes "{}", which decodes to the constructor defaults: redirection "" and
  // analyticsEvent null.
  val input = json ?: "{}"
  return jsonSerializer.decodeFromString(ViewMoreData.serializer(), input)
}

/**
 * JSON deserialization of `Array<ViewMoreData>`.
 */
fun ViewMoreData.Companion.fromJsonArray(json: String?): Array<ViewMoreData> {
  val jsonSerializer = accrualTransactionResponseJsonSerializer
  // Null input becomes "[]", so the result is an empty array rather than a failure.
  val input = json ?: "[]"
  return jsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(ViewMoreData.serializer()), input).toTypedArray()
}

/**
 * Pretty JSON serialization of `ViewMoreData`.
 */
fun ViewMoreData.toJsonPretty(): String {
    val jsonPretty = accrualTransactionResponseJsonPrettySerializer
    return jsonPretty.encodeToString(ViewMoreData.serializer(), this)
}
