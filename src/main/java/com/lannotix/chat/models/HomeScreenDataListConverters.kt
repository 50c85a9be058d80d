package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Json respect the delegation this.Json,
 * @return the data in json string
 */
fun HomeScreenDataList.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(HomeScreenDataList.serializer(), this)
}

/**
 * Json Composite Object respect the delegation this.Json,
 * @return the data in json string
 */
fun HomeScreenDataList.Companion.toJson(array: Array<HomeScreenDataList>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(HomeScreenDataList.serializer()),
        array.toList()
    )
}

/**
 * Json respect the delegation this.Json,
 * @return the data in object
 */
fun HomeScreenDataList.Companion.fromJson(json: String?): HomeScreenDataList {
    // A null input is parsed as an empty object. That decodes only if every property of
    // HomeScreenDataList has a default; otherwise the serializer throws.
    val stringToParse: String = json ?: "{}"
    return accrualTransactionResponseJsonSerializer
        .decodeFromString(HomeScreenDataList.serializer(), stringToParse)
}

/**
 * Json Composite Object respect the delegation this.Json,
 * @return the data in object
 */
fun HomeScreenDataList.Companion.fromJsonArray(json: String?): Array<HomeScreenDataList> {
    // A null input yields an empty array rather than an error.
    val stringToParse: String = json ?: "[]"
    return accrualTransactionResponseJsonSerializer
        .decodeFromString(
            ListSerializer(HomeScreenDataList.serializer()),
            stringToParse
        ).toTypedArray()
}

/**
 * Json respect the delegation this.Json,
 * @return the string in pretty format
 */
fun HomeScreenDataList.toJsonPretty(): String {
    // Uses the separate pretty serializer instance, not the one toJson uses.
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(HomeScreenDataList.serializer(), this)
}
