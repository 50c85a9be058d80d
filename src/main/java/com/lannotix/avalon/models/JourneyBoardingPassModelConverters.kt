/*
 * Converts JourneyBoardingPassModel values and arrays to and from JSON via actionJsonSerializer;
 * arrays are encoded as a List and decoded back with toTypedArray.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun JourneyBoardingPassModel.toJson(): String {
    return actionJsonSerializer.encodeToString(JourneyBoardingPassModel.serializer(), this)
}

fun JourneyBoardingPassModel.Companion.toJson(array: Array<JourneyBoardingPassModel>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(JourneyBoardingPassModel.serializer()), array.toList())
}

/**
 * Null input becomes an empty object, and because pnr has no default value, that decode throws
 * rather than returning a model.
 */
fun JourneyBoardingPassModel.Companion.fromJson(json: String?): JourneyBoardingPassModel {
    return actionJsonSerializer.decodeFromString<JourneyBoardingPassModel>(json ?: "{}")
}

/**
 * Null input yields an empty array.
 */
fun JourneyBoardingPassModel.Companion.fromJsonArray(json: String?): Array<JourneyBoardingPassModel> {
    return actionJsonSerializer.decodeFromString(ListSerializer(JourneyBoardingPassModel.serializer()), json ?: "[]")
        .toTypedArray()
}

fun JourneyBoardingPassModel.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(JourneyBoardingPassModel.serializer(), this)
}
