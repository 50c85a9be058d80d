/*
 * Converts ClientTopicsResponse to and from JSON through the shared request serializers; decoding
 * substitutes {} or [] for null input before parsing.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

// region Converters
public fun ClientTopicsResponse.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(
  serializer = ClientTopicsResponse.serializer(),
  value = this
)

/**
 * Encodes the array as one JSON array of objects, one per response, in array order.
 */
public fun ClientTopicsResponse.Companion.toJson(array: Array<ClientTopicsResponse>): String =
  sendNotificationRequestJsonSerializer.encodeToString(
    serializer = ListSerializer(ClientTopicsResponse.serializer()),
    value = array.toList()
  )

/**
 * Null input is replaced by {}, an object with no topics field.
 */
public fun ClientTopicsResponse.Companion.fromJson(json: String?): ClientTopicsResponse =
  sendNotificationRequestJsonSerializer.decodeFromString<ClientTopicsResponse>(json ?: "{}")


/**
 * Null input is parsed as [], which gives an empty array.
 */
public fun ClientTopicsResponse.Companion.fromJsonArray(json: String?): Array<ClientTopicsResponse> =
  sendNotificationRequestJsonSerializer.decodeFromString<List<ClientTopicsResponse> >(
    ListSerializer(
      ClientTopicsResponse.serializer()
    ), json ?: "[]"
  ).toTypedArray()


public fun ClientTopicsResponse.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(
  serializer = ClientTopicsResponse.serializer(),
  value = this
)
