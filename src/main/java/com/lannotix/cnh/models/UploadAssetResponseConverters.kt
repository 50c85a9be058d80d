package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert a [UploadAssetResponse] to a JSON string
 * */
fun UploadAssetResponse.toJson() = sendNotificationRequestJsonSerializer.encodeToString(
        UploadAssetResponse.serializer(),
        this
)

/**
 * Convert an Array<[UploadAssetResponse]> to a JSON string
 * */
fun UploadAssetResponse.Companion.toJson(array: Array<UploadAssetResponse>): String {
    // ListSerializer encodes a List, so the array is converted first.
    val list = array.toList()
    return sendNotificationRequestJsonSerializer.encodeToString(
            ListSerializer(serializer()),
            list
    )
}

/**
 * Convert a string to an [UploadAssetResponse]
 * */
fun UploadAssetResponse.Companion.fromJson(json: String?): UploadAssetResponse {
    // A null string decodes as "{}"; file, uri and template have no defaults, so decoding then
    // throws.
    return sendNotificationRequestJsonSerializer.decodeFromString(
            serializer(),
            json ?: "{}"
    )
}

/**
 * Convert a string to an Array<[UploadAssetResponse]>
 * */
fun UploadAssetResponse.Companion.fromJsonArray(json: String?): Array<UploadAssetResponse> {
    // A null string yields an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(
            ListSerializer(serializer()),
            json ?: "[]"
    ).toTypedArray()
}

/**
 * Convert a [UploadAssetResponse] to a JSON string pretty
 * */
fun UploadAssetResponse.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(
            UploadAssetResponse.serializer(),
            this
    )
}
