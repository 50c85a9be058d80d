/*
 * Converts UploadAssetsResponse values, singly or as arrays, to and from JSON through the shared
 * sendNotificationRequestJsonSerializer, and pretty-prints single values. Arrays are encoded as
 * JSON lists: they become a List before encoding and an Array again after decoding.
 */
package com.lannotix.cnh.models

fun UploadAssetsResponse.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(UploadAssetsResponse.serializer(), this)

fun UploadAssetsResponse.Companion.toJson(array: Array<UploadAssetsResponse>): String =
    sendNotificationRequestJsonSerializer.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(UploadAssetsResponse.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as the empty object "{}".
 */
fun UploadAssetsResponse.Companion.fromJson(json: String?): UploadAssetsResponse =
    sendNotificationRequestJsonSerializer.decodeFromString(UploadAssetsResponse.serializer(), json ?: "{}")

/**
 * A null input gives "[]", so the result is an empty array.
 */
fun UploadAssetsResponse.Companion.fromJsonArray(json: String?): Array<UploadAssetsResponse> =
    sendNotificationRequestJsonSerializer
        .decodeFromString(kotlinx.serialization.builtins.ListSerializer(UploadAssetsResponse.serializer()), json ?: "[]")
        .toTypedArray()

fun UploadAssetsResponse.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(UploadAssetsResponse.serializer(), this)
