/*
 * Extension functions converting check-in journeys to and from JSON through shared serializers:
 * single objects compact or indented, arrays as lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Instance conversion */
fun CheckinJourney.toJson(): String {
    return actionJsonSerializer.encodeToString(CheckinJourney.serializer(), this)
}
fun CheckinJourney.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(CheckinJourney.serializer(), this)
}

/** Static conversion */
fun CheckinJourney.Companion.toJson(array: Array<CheckinJourney>) = actionJsonSerializer.encodeToString(ListSerializer(CheckinJourney.serializer()), array.toList())

/**
 * A null input decodes as an empty object, so every field keeps its declared default.
 */
fun CheckinJourney.Companion.fromJson(json: String?): CheckinJourney {
   return actionJsonSerializer.decodeFromString(CheckinJourney.serializer(), json ?: "{}")
}
fun CheckinJourney.Companion.fromJsonArray(json: String?): Array<CheckinJourney> {
    // Null decodes as an empty list, giving an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(CheckinJourney.serializer()), json ?: "[]").toTypedArray()
}
