package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Function converting a [CheckInBookingValidationRequest] to [String].
 * @return A string representing this object.
 * */
fun CheckInBookingValidationRequest.toJson(): String = actionJsonSerializer.encodeToString(
    CheckInBookingValidationRequest.serializer(), this
)

/**
 * Function converting an array of [CheckInBookingValidationRequest] to [String].
 * @return A string representing the array of given objects.
 * */
fun CheckInBookingValidationRequest.Companion.toJson(array: Array<CheckInBookingValidationRequest>): String =
    actionJsonSerializer.encodeToString(
        ListSerializer(CheckInBookingValidationRequest.serializer()), array.toList()
    )

/**
 * Function converting a [String] to [CheckInBookingValidationRequest].
 * @return [CheckInBookingValidationRequest] generated from the given JSON string.
 * */
fun CheckInBookingValidationRequest.Companion.fromJson(json: String?): CheckInBookingValidationRequest =
    actionJsonSerializer.decodeFromString(
        CheckInBookingValidationRequest.serializer(), json ?: "{}"
    )

/**
 * Function converting a [String] to array of [CheckInBookingValidationRequest].
 * @return Array of [CheckInBookingValidationRequest] generated from the given JSON string.
 * */
fun CheckInBookingValidationRequest.Companion.fromJsonArray(json: String?): Array<CheckInBookingValidationRequest> =
    actionJsonSerializer.decodeFromString(
        ListSerializer(CheckInBookingValidationRequest.serializer()), json ?: "[]"
    ).toTypedArray()

/**
 * Function converting [CheckInBookingValidationRequest] to a Pretty string.
 * */
fun CheckInBookingValidationRequest.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(
    CheckInBookingValidationRequest.serializer(), this
)
