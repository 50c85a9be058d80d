package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * OTP Verify By Email Request Body
 *
 */
fun OTPVerifyByEmailRequestBody.toJson(): String {
    return FlightBookingSearchRequestJsonSerializer
        .encodeToString(
            OTPVerifyByEmailRequestBody.serializer(),
            this
        )
}

/**
 * OTP Verify By Email Request Body
 *
 */
fun OTPVerifyByEmailRequestBody.Companion.toJson(array: Array<OTPVerifyByEmailRequestBody>): String {
    // The array is turned into a list for ListSerializer. An empty array encodes as [].
    return FlightBookingSearchRequestJsonSerializer
        .encodeToString(
            ListSerializer(OTPVerifyByEmailRequestBody.serializer()),
            array.toList()
        )
}

/**
 * OTP Verify By Email Request Body
 *
 */
fun OTPVerifyByEmailRequestBody.Companion.fromJson(json: String?): OTPVerifyByEmailRequestBody {
    // A null input is decoded as "{}". Since otp has no default, this throws a serialization
    // exception rather than returning an empty body.
    return FlightBookingSearchRequestJsonSerializer.decodeFromString(
        OTPVerifyByEmailRequestBody.serializer(),
        json ?: "{}"
    )
}

/**
 * OTP Verify By Email Request Body
 *
 */
fun OTPVerifyByEmailRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyByEmailRequestBody> {
    // A null input yields an empty array instead of an exception.
    return FlightBookingSearchRequestJsonSerializer.decodeFromString(
        ListSerializer(OTPVerifyByEmailRequestBody.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * OTP Verify By Email Request Body
 *
 */
fun OTPVerifyByEmailRequestBody.toJsonPretty(): String {
    return FlightBookingSearchRequestJsonPrettySerializer
        .encodeToString(
            OTPVerifyByEmailRequestBody.serializer(),
            this
        )
}
