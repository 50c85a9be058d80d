package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert this [LandingPageRecommendationData] instance to a JSON string.
 *
 * Uses the shared configured [Json] instance from [accrualTransactionResponseJsonSerializer].
 *
 * @return JSON representation.
 */
fun LandingPageRecommendationData.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(LandingPageRecommendationData.serializer(), this)

/**
 * Serialize an array of [LandingPageRecommendationData] into a JSON array string.
 *
 * @return JSON array representation.
 */
fun LandingPageRecommendationData.Companion.toJson(array: Array<LandingPageRecommendationData>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(LandingPageRecommendationData.serializer()), array.toList())

/**
 * Deserialize a JSON string into a [LandingPageRecommendationData] instance.
 *
 * If the input is null, an empty JSON object ("{}") is assumed.
 *
 * @return [LandingPageRecommendationData]
 */
fun LandingPageRecommendationData.Companion.fromJson(json: String?): LandingPageRecommendationData {
    // Use the shared configured serializer
    val serializer = accrualTransactionResponseJsonSerializer
    // A null input decodes as an empty object, so data falls back to its emptyList default.
    val content = json ?: "{}"
    // Malformed JSON throws SerializationException; no fallback instance is returned.
    return serializer.decodeFromString(LandingPageRecommendationData.serializer(), content)
}

/**
 * Deserialize a JSON array string into an array of [LandingPageRecommendationData] objects.
 *
 * @return Array of [LandingPageRecommendationData]
 */
fun LandingPageRecommendationData.Companion.fromJsonArray(json: String?): Array<LandingPageRecommendationData> {
    // A null input yields an empty array, never null.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(LandingPageRecommendationData.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Serialize [LandingPageRecommendationData] to pretty printed JSON string.
 */
fun LandingPageRecommendationData.toJsonPretty(): String {
    // Uses the pretty-printing serializer instead of the shared one that toJson and fromJson use.
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(LandingPageRecommendationData.serializer(), this)
}
