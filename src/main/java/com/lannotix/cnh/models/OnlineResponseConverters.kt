/*
 * Extension functions turn OnlineResponse values into JSON text and back through shared serializer
 * instances. They cover single objects and lists, with a pretty-printed output for single objects.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun OnlineResponse.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(
    OnlineResponse.serializer(),
    this
)

/**
 * ListSerializer works on a List, so the array is converted with toList first and is written as a
 * JSON list.
 */
fun OnlineResponse.Companion.toJson(array: Array<OnlineResponse>): String =
    sendNotificationRequestJsonSerializer.encodeToString(
        ListSerializer(
            OnlineResponse.serializer()
        ), array.toList()
    )

fun OnlineResponse.Companion.fromJson(json: String?): OnlineResponse =
    sendNotificationRequestJsonSerializer.decodeFromString(
        OnlineResponse.serializer(),
        json ?: "{}"
    )

/**
 * A null input becomes an empty JSON array, which gives an empty result. The decoded list is
 * copied into an array to match the Array-based API.
 */
fun OnlineResponse.Companion.fromJsonArray(json: String?): Array<OnlineResponse> =
    sendNotificationRequestJsonSerializer.decodeFromString(
        ListSerializer(
            OnlineResponse.serializer()
        ), json ?: "[]"
    ).toTypedArray()


fun OnlineResponse.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(
        OnlineResponse.serializer(),
        this
    )
