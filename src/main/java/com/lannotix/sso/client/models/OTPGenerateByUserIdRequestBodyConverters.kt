package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * OTP Generate By Username Request Body
 *
 */
fun OTPGenerateByUserIdRequestBody.toJson(): String {
    return FlightBookingSearchRequestJsonSerializer
        .encodeToString(
            OTPGenerateByUserIdRequestBody.serializer(),
            this
        )
}

/**
 * OTP Generate By Username Request Body
 *
 */
fun OTPGenerateByUserIdRequestBody.Companion.toJson(array: Array<OTPGenerateByUserIdRequestBody>): String {
    // The array is converted to a list because ListSerializer encodes lists. An empty array
    // encodes as [].
    return FlightBookingSearchRequestJsonSerializer
        .encodeToString(
            ListSerializer(OTPGenerateByUserIdRequestBody.serializer()),
            array.toList()
        )
}

/**
 * OTP Generate By Username Request Body
 *
 */
fun OTPGenerateByUserIdRequestBody.Companion.fromJson(json: String?): OTPGenerateByUserIdRequestBody {
    // A null input is decoded as "{}". Both fields lack defaults, so this throws a serialization
    // exception instead of returning an empty body.
    return FlightBookingSearchRequestJsonSerializer.decodeFromString(
        OTPGenerateByUserIdRequestBody.serializer(),
        json ?: "{}"
    )
}

/**
 * OTP Generate By Username Request Body
 *
 */
fun OTPGenerateByUserIdRequestBody.Companion.fromJsonArray(json: String?): Array<OTPGenerateByUserIdRequestBody> {
    // A null input yields an empty array rather than an exception.
    return FlightBookingSearchRequestJsonSerializer.decodeFromString(
        ListSerializer(OTPGenerateByUserIdRequestBody.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * OTP Generate By Username Request Body
 *
 */
fun OTPGenerateByUserIdRequestBody.toJsonPretty(): String {
    return FlightBookingSearchRequestJsonPrettySerializer
        .encodeToString(
            OTPGenerateByUserIdRequestBody.serializer(),
            this
        )
}
