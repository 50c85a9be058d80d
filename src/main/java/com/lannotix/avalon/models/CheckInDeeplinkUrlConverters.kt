package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Function converting a [CheckInDeeplinkUrl] to [String].
 * @return A string representing this object.
 * */
fun CheckInDeeplinkUrl.toJson(): String =
    actionJsonSerializer.encodeToString(
        CheckInDeeplinkUrl.serializer(),
        this
    )

/**
 * Function converting an array of [CheckInDeeplinkUrl] to [String].
 * @return A string representing the array of given objects.
 * */
fun CheckInDeeplinkUrl.Companion.toJson(array: Array<CheckInDeeplinkUrl>): String =
    actionJsonSerializer.encodeToString(
        ListSerializer(CheckInDeeplinkUrl.serializer()),
        array.toList()
    )
/**
 * Function converting a [String] to [CheckInDeeplinkUrl].
 * @return [CheckInDeeplinkUrl] generated from the given JSON string.
 * */
fun CheckInDeeplinkUrl.Companion.fromJson(json: String?): CheckInDeeplinkUrl =
    actionJsonSerializer.decodeFromString(
        CheckInDeeplinkUrl.serializer(),
        json ?: "{}"
    )

/**
 * Function converting a [String] to array of [CheckInDeeplinkUrl].
 * @return Array of [CheckInDeeplinkUrl] generated from the given JSON string.
 * */
fun CheckInDeeplinkUrl.Companion.fromJsonArray(json: String?): Array<CheckInDeeplinkUrl> =
    actionJsonSerializer.decodeFromString(
        ListSerializer(CheckInDeeplinkUrl.serializer()),
        json ?: "[]"
    ).toTypedArray()

/**
 * Function converting [CheckInDeeplinkUrl] to a Pretty string.
 * */
fun CheckInDeeplinkUrl.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(
        CheckInDeeplinkUrl.serializer(),
        this
    )
