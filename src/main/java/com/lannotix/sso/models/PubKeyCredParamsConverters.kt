package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encode PubKeyCredParams to JSON string.
 *
 * @receiver PubKeyCredParams instance to encode.
 * @return JSON string encoded.
 */
public fun PubKeyCredParams.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    PubKeyCredParams.serializer(),
    this
)

/**
 * Encode an array of PubKeyCredParams to JSON string.
 *
 * @receiver Companion object of PubKeyCredParams.
 * @param array Array of PubKeyCredParams objects.
 * @return JSON string encoded.
 */
public fun PubKeyCredParams.Companion.toJson(array: Array<PubKeyCredParams>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(PubKeyCredParams.serializer()),
        array.toList()
    )

/**
 * Decode PubKeyCredParams object from JSON string.
 *
 * @receiver Companion object of PubKeyCredParams.
 * @param json JSON string encoded PubKeyCredParams. Null is read as an empty JSON Object.
 * @return PubKeyCredParams instance.
 */
public fun PubKeyCredParams.Companion.fromJson(json: String?): PubKeyCredParams =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(PubKeyCredParams.serializer(), json ?: "{}")

/**
 * Decode an array of PubKeyCredParams from JSON string.
 *
 * @receiver Companion object of PubKeyCredParams.
 * @param json JSON string encoded PubKeyCredParams. Null is read as an empty JSON Array.
 * @return Array of PubKeyCredParams instances.
 */
public fun PubKeyCredParams.Companion.fromJsonArray(json: String?): Array<PubKeyCredParams> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(PubKeyCredParams.serializer()),
        json ?: "[]"
    ).toTypedArray()

/**
 * Encode PubKeyCredParams to pretty JSON string.
 *
 * @receiver PubKeyCredParams instance to encode.
 * @return JSON string encoded (human readable).
 */
public fun PubKeyCredParams.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(PubKeyCredParams.serializer(), this)
