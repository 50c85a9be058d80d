/*
 * Extension functions convert HomeScreenData, one object or an array, to and from JSON with
 * accrualTransactionResponseJsonSerializer. toJsonPretty uses the pretty variant for a readable
 * single object.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun HomeScreenData.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        serializer = HomeScreenData.serializer(),
        value = this
    )
}

/**
 * The array is encoded as a JSON list, which is the same shape fromJsonArray decodes.
 */
fun HomeScreenData.Companion.toJson(array: Array<HomeScreenData>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        serializer = ListSerializer(HomeScreenData.serializer()),
        value = array.toList()
    )
}

/**
 * A null input decodes "{}", which gives an object whose three fields hold their empty-string
 * defaults. Malformed JSON makes decodeFromString throw.
 */
fun HomeScreenData.Companion.fromJson(json: String?): HomeScreenData {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = HomeScreenData.serializer(),
        string = json ?: "{}",
    )
}

/**
 * A null input is read as "[]" and returns an empty array.
 */
fun HomeScreenData.Companion.fromJsonArray(json: String?): Array<HomeScreenData> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = ListSerializer(HomeScreenData.serializer()),
        string = json ?: "[]",
    ).toTypedArray()
}

fun HomeScreenData.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(
        serializer = HomeScreenData.serializer(),
        value = this
    )
}
