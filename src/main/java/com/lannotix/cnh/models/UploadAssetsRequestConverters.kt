/*
 * Converts UploadAssetsRequest values, singly or as arrays, to and from JSON through the shared
 * sendNotificationRequestJsonSerializer, and pretty-prints single values. Arrays are encoded as
 * JSON lists: they become a List before encoding and an Array again after decoding.
 */
package com.lannotix.cnh.models

fun UploadAssetsRequest.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(UploadAssetsRequest.serializer(), this)

fun UploadAssetsRequest.Companion.toJson(array: Array<UploadAssetsRequest>): String =
    sendNotificationRequestJsonSerializer.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(UploadAssetsRequest.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as the empty object "{}".
 */
fun UploadAssetsRequest.Companion.fromJson(json: String?): UploadAssetsRequest =
    sendNotificationRequestJsonSerializer.decodeFromString(UploadAssetsRequest.serializer(), json ?: "{}")

/**
 * A null input gives "[]", so the result is an empty array.
 */
fun UploadAssetsRequest.Companion.fromJsonArray(json: String?): Array<UploadAssetsRequest> =
    sendNotificationRequestJsonSerializer
        .decodeFromString(kotlinx.serialization.builtins.ListSerializer(UploadAssetsRequest.serializer()), json ?: "[]")
        .toTypedArray()

fun UploadAssetsRequest.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(UploadAssetsRequest.serializer(), this)
