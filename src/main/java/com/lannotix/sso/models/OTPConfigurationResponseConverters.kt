package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts OTPConfigurationResponse to a compact JSON string.
 */
fun OTPConfigurationResponse.toJson(): String {
    // An empty array encodes as "[]", so the array is copied to a list first because
    // ListSerializer works on List.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(OTPConfigurationResponse.serializer(), this)
}

/**
 * Converts array of OTPConfigurationResponse to a compact JSON string.
 */
fun OTPConfigurationResponse.Companion.toJson(array: Array<OTPConfigurationResponse>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(OTPConfigurationResponse.serializer()),
        array.toList()
    )
}

/**
 * Parses a JSON string into OTPConfigurationResponse.
 */
fun OTPConfigurationResponse.Companion.fromJson(json: String?): OTPConfigurationResponse {
    // A null input is decoded as an empty object, which succeeds only if every
    // OTPConfigurationResponse field has a default; otherwise it throws.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(OTPConfigurationResponse.serializer(), json ?: "{}")
}

/**
 * Parses a JSON array string into array of OTPConfigurationResponse.
 */
fun OTPConfigurationResponse.Companion.fromJsonArray(json: String?): Array<OTPConfigurationResponse> {
    // A null input yields an empty array rather than an exception.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(OTPConfigurationResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Converts OTPConfigurationResponse to a pretty-printed JSON string.
 */
fun OTPConfigurationResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPConfigurationResponse.serializer(), this)
}
