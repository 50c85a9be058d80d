package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encode PhoneNumberVerficationResponse to JSON string.
 *
 * @receiver PhoneNumberVerficationResponse instance to encode.
 * @return JSON string encoded.
 */
public fun PhoneNumberVerficationResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    PhoneNumberVerficationResponse.serializer(),
    this
)

/**
 * Encode an array of PhoneNumberVerficationResponse to JSON string.
 *
 * @receiver Companion object of PhoneNumberVerficationResponse.
 * @param array Array of PhoneNumberVerficationResponse objects.
 * @return JSON string encoded.
 */
public fun PhoneNumberVerficationResponse.Companion.toJson(array: Array<PhoneNumberVerficationResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(PhoneNumberVerficationResponse.serializer()),
        array.toList()
    )

/**
 * Decode PhoneNumberVerficationResponse object from JSON string.
 *
 * @receiver Companion object of PhoneNumberVerficationResponse.
 * @param json JSON string encoded PhoneNumberVerficationResponse. Null is read as an empty JSON Object.
 * @return PhoneNumberVerficationResponse instance.
 */
public fun PhoneNumberVerficationResponse.Companion.fromJson(json: String?): PhoneNumberVerficationResponse =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        PhoneNumberVerficationResponse.serializer(),
        json ?: "{}"
    )

/**
 * Decode an array of PhoneNumberVerficationResponse from JSON string.
 *
 * @receiver Companion object of PhoneNumberVerficationResponse.
 * @param json JSON string encoded PhoneNumberVerficationResponse. Null is read as an empty JSON Array.
 * @return Array of PhoneNumberVerficationResponse instances.
 */
public fun PhoneNumberVerficationResponse.Companion.fromJsonArray(json: String?): Array<PhoneNumberVerficationResponse> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(PhoneNumberVerficationResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()

/**
 * Encode PhoneNumberVerficationResponse to pretty JSON string.
 *
 * @receiver PhoneNumberVerficationResponse instance to encode.
 * @return JSON string encoded (human readable).
 */
public fun PhoneNumberVerficationResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(PhoneNumberVerficationResponse.serializer(), this)
